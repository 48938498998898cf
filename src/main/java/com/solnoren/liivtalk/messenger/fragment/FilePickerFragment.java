/*
 * Lets the user browse the device's public Downloads folder and its subfolders, then pick up to
 * maxCount files whose combined size stays within the upload limit. The picked paths are sent as
 * JSON. onCreateView binds the views, and initProcess then creates the selection list and adapter
 * and asks for storage permission. Browsing starts only from the permission listener's onCancel.
 * browseTo sets currentDirectory and the path label, and fill rebuilds directoryEntries, which
 * onSelected indexes by adapter position. deSelectedItems, plusFileSize and minusFileSize keep
 * selectedFileUriList, totalSize and the done-button counter in step.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.FilePickerAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.SelectionListener;

public class FilePickerFragment extends MsgNativePageFragmentBase implements
        IItemSelectedListener {

    /**
     * Key under which the selected path list is put into the JSON sent from the done button.
     */
    public static final String RESULT = "file_selected_list";
    /**
     * Paths taken from FileModel.getFilePath of the chosen files. It is created in initProcess, so
     * deSelectedItems and everything that calls it need initProcess to have run first.
     */
    private ArrayList<String> selectedFileUriList;
    private TextView tvSubText, tvPath;
    private FilePickerAdapter adapter;
    private RecyclerView recyclerView;

    public enum $DISPLAYMODE {
        ABSOLUTE, RELATIVE;
    }

    private ArrayList<FileModel> directoryEntries = new ArrayList<>();
    /**
     * Sum of the sizes of the selected files, checked against the upload limit in onSelected.
     * plusFileSize and minusFileSize keep it from going below zero.
     */
    private long totalSize = 0L;
    /**
     * Final and set to RELATIVE, so the check in browseTo always passes and the path label is
     * updated on every browse.
     */
    private final $DISPLAYMODE displayMode = $DISPLAYMODE.RELATIVE;
    private File currentDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    /**
     * Maximum number of files that can be selected; also shown as the denominator of the
     * done-button counter.
     */
    private int maxCount = 10;

    /**
     * Clears the selection first, because the entries are about to be replaced. If the File is not
     * a directory, currentDirectory and the list stay as they were, though the path label still
     * changes. A listing that throws, including a null array from listFiles, falls back to the
     * Downloads root, or to an empty list when the Downloads root itself cannot be listed.
     */
    private void browseTo(final File aDirectory) {
        deSelectedItems();
        if (displayMode == $DISPLAYMODE.RELATIVE) {
            tvPath.setText(aDirectory.getAbsolutePath());
        }
        if (aDirectory.isDirectory()) {
            this.currentDirectory = aDirectory;
            try {
                fill(aDirectory.listFiles());
            } catch (Exception e) {
                // Only retries from the Downloads root when the failing directory is not that
                // root; otherwise browseToRoot would call browseTo on the same failing folder
                // again without end.
                if (!aDirectory.getAbsolutePath().equals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())) {
                    browseToRoot();
                } else {
                    fill(new File[0]);
                }
            }
        }
    }

    final void browseToRoot() {
        File downloadFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        browseTo(new File(downloadFile.getAbsolutePath()));
    }

    /**
     * Resets the count and total and disables the done button. With maxCount 10 the label is
     * formatted with 0 and 10. The selected flags on existing FileModel entries are left alone,
     * because fill replaces those entries.
     */
    private void deSelectedItems() {
        selectedFileUriList.clear();
        totalSize = 0L;
        tvSubText.setEnabled(false);
        tvSubText.setText(getString(R.string.picker_done_with_count, selectedFileUriList.size(), maxCount));
    }

    private void fill(File[] files) {
        this.directoryEntries.clear();
        // Uses currentDirectory rather than the listed files, so browseTo must set
        // currentDirectory before calling fill. The up entry's path is a marker, not a real file;
        // onSelected recognises the entry by its display name.
        if (currentDirectory.getParent() != null) {
            // Entry that navigates to the parent directory
            FileModel item = new FileModel();
            item.setFilePath("one_level_up");
            item.setFileName(getString(R.string.up_one_level));
            this.directoryEntries.add(item);
        }

        for (File file : files) {
            // Skips dot-prefixed names, which are the hidden files and folders on the device's
            // Unix-like file system.
            if (!file.getName().startsWith(".")) {
                this.directoryEntries.add(new FileModel(file));
            }
        }
        // Ordering comes from FileModel's natural ordering, and that includes where the up entry
        // lands.
        Collections.sort(directoryEntries);
        adapter.setList(directoryEntries);
    }

    /**
     * Clamps at zero, so subtracting 500 from a total of 0 gives 0 instead of -500.
     */
    private void minusFileSize(long size) {
        totalSize -= size;
        if (totalSize < 0L) {
            totalSize = 0L;
        }
    }

    private void plusFileSize(long size) {
        if (totalSize < 0L) {
            totalSize = 0L;
        }

        totalSize += size;
    }

    /**
     * Must run before any browseTo, since fill hands the entries to this adapter.
     */
    private void setList() {
        adapter = new FilePickerAdapter(getActivity(), this);
        adapter.setResourceId(R.layout.se_itemview_picker_file);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
    }

    /**
     * Reached only through the up entry, which fill adds only when a parent exists, so
     * getParentFile is not null here.
     */
    private void upOneLevel() {
        deSelectedItems();
        this.browseTo(currentDirectory.getParentFile());
    }

    @Override
    protected void initProcess(final Bundle bundle) {
        selectedFileUriList = new ArrayList<>();
        setList();
        final String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Permission request with event code 259. onCancel starts browsing at Downloads;
        // onSelected shows the permission-denied notice and calls onReset once it is confirmed.
        apiController.onBatchEvent(259, new SelectionListener() {
            @Override
            public void onCancel() {
                browseToRoot();
            }

            @Override
            public void onSelected(String selected) {
                dialogController.showConfirmDialog(null, getString(R.string.permission_request_denied), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        apiController.onReset();
                    }
                });
            }
        }, perms);
    }

    /**
     * Back navigation moves up one folder while a parent exists. At the top it asks whether to
     * cancel, and only the yes button calls onReset. Both branches return true, so the fragment is
     * popped only when it is finishing and false is returned.
     */
    @Override
    public boolean canPop(FragmentManager manager) {
        if (isFinishing()) {
            return false;
        }
        if (currentDirectory.getParent() != null) {
            deSelectedItems();
            browseTo(currentDirectory.getParentFile());
            return true;
        } else {
            dialogController.showDialog("파일 선택을 취소하시겠습니까?", getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    apiController.onReset();
                }
            });
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubText: {
                // The done button needs at least one selected path; otherwise a message is shown
                // and nothing is sent.
                if (selectedFileUriList.size() < 1) {
                    dialogController.showConfirmMessage("선택된 파일이 없습니다.");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(RESULT, selectedFileUriList);
                    // Sends the selected paths under RESULT with request code "Local8001". If
                    // building the JSON fails, the exception is logged and the screen resets
                    // instead.
                    apiController.sendJsonRequest("Local8001", jsonObject);
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    apiController.onReset();
                }
                // Runs whether or not sending succeeded, so a second tap sees an empty list and
                // shows the no-selection message.
                selectedFileUriList.clear();
                break;
            }
            case R.id.btnBack: {
                // Same cancel confirmation as canPop at the top level: no only dismisses, yes
                // dismisses and resets.
                dialogController.showDialog("파일 선택을 취소하시겠습니까?", getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        apiController.onReset();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_file_picker, viewGroup, false);

        tvSubText = v.findViewById(R.id.tvSubText);
        tvPath = v.findViewById(R.id.tvPath);
        recyclerView = v.findViewById(R.id.recyclerView);

        // The done label and the back button both route to onClick, which tells them apart by view
        // id.
        tvSubText.setOnClickListener(this);

        v.findViewById(R.id.btnBack).setOnClickListener(this);
        return v;
    }

    @Override
    public void onSelected(final ItemInterface anInterface, final int position) {
        if (anInterface instanceof FileModel) {
            FileModel selection = (FileModel) anInterface;
            // The up entry is detected by comparing the display name with the up_one_level string,
            // not by its marker path.
            if (selection.getFileName().equals(getString(R.string.up_one_level))) {
                deSelectedItems();
                this.upOneLevel();
            } else {
                // position indexes directoryEntries, which is the same list handed to the adapter
                // in fill, so both must keep the same order.
                File clickedFile = new File(directoryEntries.get(position).getFilePath());
                if (clickedFile.isDirectory()) {
                    this.browseTo(clickedFile);
                } else {
                    if (!selection.isSelected()) {
                        if (selectedFileUriList.size() >= maxCount) {
                            dialogController.showConfirmMessage(getString(R.string.picker_over_max_count_tips_to_file, maxCount));
                            return;
                        }

                        // Adds the size first, then rolls it back if the limit is exceeded. With a
                        // 10 MB limit (10485760 bytes), 8 MB already chosen and a 3 MB file, the
                        // total becomes 11 MB, exceeds the limit, returns to 8 MB, and the warning
                        // shows 10 (limit / 1048576).
                        plusFileSize(selection.getSize());

                        long uploadLimit = SendbirdManager.getInstance().getUploadLimit();
                        if (totalSize > uploadLimit) {
                            minusFileSize(selection.getSize());
                            String fLimitString = getActivity2().getResources().getString(R.string.file_max_size_warning, uploadLimit / (1024 * 1024));
                            dialogController.showConfirmMessage(fLimitString);
                            return;
                        }
                        selectedFileUriList.add(selection.getFilePath());
                        selection.setSelected(true);
                    } else {
                        selection.setSelected(false);
                        // If the list is already empty, as after the done button clears it, the
                        // flag is dropped without changing totalSize or the list.
                        if (selectedFileUriList.size() > 0) {
                            minusFileSize(selection.getSize());
                            selectedFileUriList.remove(selection.getFilePath());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The enabled state follows whether the clicked entry is a regular file, not
                    // how many files are still selected.
                    tvSubText.setEnabled(clickedFile.isFile());
                    tvSubText.setText(getString(R.string.picker_done_with_count, selectedFileUriList.size(), maxCount));
                }
            }
        }
    }
}
