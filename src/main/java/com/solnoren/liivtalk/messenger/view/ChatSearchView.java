/*
 * A chat search bar: the text field's query goes to the callback on Enter, and up/down buttons
 * step through matches whose positions the caller supplies. currentIndex and positionArray are the
 * shared state; the buttons move the index, report it through onItemSelected and onPageChanged,
 * and disable themselves at either end. setPositionArray or reSetPositionArray must run before the
 * up button is used, since its size is read there, and nothing is reported until
 * setSearchViewCallback has been called.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.SearchCallback;
import unnamed.SimpleTextWatcher;

public class ChatSearchView extends LinearLayout implements View.OnClickListener {

    private EditText etSearch;

    private ImageButton btnUp, btnDown, btnDelete;

    /**
     * Position in positionArray of the current match; setPositionArray resets it to 0 while
     * reSetPositionArray keeps it.
     */
    private int currentIndex = 0;

    private SearchCallback chatSearchViewCallback;

    private View rootView;

    private ArrayList<Integer> positionArray;

    private Context mContext;

    public ChatSearchView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChatSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ChatSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChatSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Enables both buttons when currentIndex lies within 0..size-1; it never disables them.
     */
    private void checkIndex() {
        if (positionArray.size() > currentIndex && currentIndex > -1) {
            btnUp.setEnabled(true);
            btnDown.setEnabled(true);
        }
    }

	/**
	 * Both arrow buttons start disabled and are enabled once a non-empty position list is
	 * supplied.
	 */
	void initView() {
        rootView = inflate(mContext, R.layout.view_chat_search, null);
        addView(rootView);

        etSearch = rootView.findViewById(R.id.etSearch);

        rootView.findViewById(R.id.tvClose).setOnClickListener(this);
        btnDown = rootView.findViewById(R.id.btnDown);
        btnDown.setOnClickListener(this);
        btnDown.setEnabled(false);

        btnUp = rootView.findViewById(R.id.btnUp);
        btnUp.setOnClickListener(this);
        btnUp.setEnabled(false);

        btnDelete = rootView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key releases are handled, so a key press triggers the callback once rather
                // than on both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (chatSearchViewCallback != null) {
                            chatSearchViewCallback.onQueryChanged(etSearch.getText().toString());
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back with text still in the field returns false and leaves the default
                        // back handling in place; on an empty field it ends the search.
                        if (etSearch.length() == 0) {
                            if (chatSearchViewCallback != null) {
                                chatSearchViewCallback.onSearchCleared();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button shows only while there is text; clearing the field through
                // setText also hides it, since this watcher runs then too.
                if (s.length() > 0) {
                    btnDelete.setVisibility(VISIBLE);
                } else {
                    btnDelete.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no callback set, every button, delete and close included, does nothing.
        if (chatSearchViewCallback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnDelete) {
            etSearch.setText("");
        } else if (id == R.id.btnDown) {
            // Moves down and reports the new index: from 2 it reports 1 and returns; from 0 it
            // reports -1, then resets the index to 0 and disables the down button.
            if (currentIndex > -1) {
                btnUp.setEnabled(true);
                chatSearchViewCallback.onPageChanged(--currentIndex);
                if (currentIndex != -1) {
                    return;
                }
                currentIndex = 0;
            }
            btnDown.setEnabled(false);
        } else if (id == R.id.btnUp) {
            // Moves up and reports the new index: with 3 positions and index 2 it reports 3, then
            // sets the index back to 2 and disables the up button.
            if (positionArray.size() > currentIndex) {
                btnDown.setEnabled(true);
                currentIndex += 1;
                chatSearchViewCallback.onItemSelected(currentIndex);
                if (currentIndex != positionArray.size()) {
                    return;
                }
                currentIndex = positionArray.size() - 1;
            }
            btnUp.setEnabled(false);
        } else if (id == R.id.tvClose) {
            chatSearchViewCallback.onSearchCleared();
            etSearch.setText("");
        }
    }

    /**
     * Swaps the list without touching currentIndex; an empty list leaves the buttons' enabled
     * state as it was.
     */
    public void reSetPositionArray(ArrayList<Integer> positionArray) {
        this.positionArray = positionArray;
        if (this.positionArray.size() > 0) {
            btnDown.setEnabled(true);
            btnUp.setEnabled(true);
        }
    }

    public void setButtonDownEnable(boolean setEnabled) {
        btnDown.setEnabled(setEnabled);
    }

    public void setButtonUpSetEnable(boolean setEnabled) {
        btnUp.setEnabled(setEnabled);
    }

    public void setInitSearchEditText() {
        etSearch.setText("");
    }

    /**
     * Starts a new result set at index 0; as in reSetPositionArray, an empty list does not disable
     * the buttons.
     */
    public void setPositionArray(ArrayList<Integer> positionArray) {
        this.positionArray = positionArray;
        currentIndex = 0;
        if (this.positionArray.size() > 0) {
            btnDown.setEnabled(true);
            btnUp.setEnabled(true);
        }
    }

    public void setSearchViewCallback(SearchCallback chatSearchViewCallback) {
        this.chatSearchViewCallback = chatSearchViewCallback;
	}
	
	public void showKeyboard() {
        // Any failure, such as no input method service being returned, is ignored and the keyboard
        // simply stays hidden.
        try {
            etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearch, 0);
        } catch (Exception e) {
            //do nothing.
        }
    }
}
