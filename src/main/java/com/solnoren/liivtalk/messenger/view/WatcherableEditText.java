/*
 * An edit text that passes every selection change on to a listener, plus static helpers for a
 * message syntax made of a '#' part, an '@' part and a '￦' price part, in that order.
 * checkValidCommand checks the order and uniqueness of the markers, and checkValidPrice checks the
 * digits after '￦'. exchangeAt rewrites the '@' part with a friend's name and keeps the price
 * part. The two setText helpers color each marker segment from its marker to the next marker or to
 * the end of the text.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;

public class WatcherableEditText extends AppCompatEditText {
    
    public interface SelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
    
    public interface AtSharpWonCommandEventHandler {
        boolean onAtInit();
        boolean onSharpInit();
        boolean onBtnAtClick();
        boolean onBtnSharpClick();
        boolean onBtnPriceClick();
    }
    /**
     * Null until setChangedListener is called, and setting it back to null stops forwarding.
     */
    private SelectionChangedListener changedListener;
    
    public WatcherableEditText(Context context) {
        super(context);
    }
    
    public WatcherableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public WatcherableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static boolean checkValidCommand(String news) {
        
        if(!news.startsWith("#")
                && !news.startsWith("@")
                && !news.startsWith("￦"))
        {
            return false;
        }
        
        int tit = news.indexOf("#");
        int men = news.indexOf("@");
        int won = news.indexOf("￦");
        
        // An absent marker has index -1, so an order check against a missing '#' or '@' always
        // passes.
        if(won >= 0) {
            if(won < tit) {
                return false;
            }
            if(won < men) {
                return false;
            }
        }
        if(men >= 0) {
            if(men < tit)
                return false;
        }
        
        // lastIndexOf equals indexOf only when the marker occurs at most once, and both are -1
        // when it is absent, so these three checks reject duplicates.
        if (tit != news.lastIndexOf("#")){
            return false;
        }
        
        if(men != news.lastIndexOf("@")) {
            return false;
        }
        
        if(won != news.lastIndexOf("￦")) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Null or empty text, and text without '￦', count as valid. Otherwise everything from the
     * first '￦' on is trimmed and stripped of '￦' and ','. The rest must be all digits with at
     * least one nonzero digit. Example: "#a ￦1,000" leaves "1000" and passes, "￦0" leaves "0" and
     * fails, and "￦12 won" fails on the space.
     */
    public static boolean checkValidPrice(String news) {
        
        if(TextUtils.isEmpty(news)) {
            return true;
        }
        
        int won = news.indexOf("￦");
        
        if(won < 0) {
            return true;
        }
        
        String price = news.substring(news.indexOf("￦")).trim().replace("￦", "").replace(",", "");
        
        return price.matches("^[0-9]*[1-9]+[0-9]*");
    }
    
    public static String exchangeAt(String news, FriendModel model) {
        
        int at = news.indexOf("@");
        int won = news.indexOf("￦");
        String retStr = "";
        
        if(at >= 0) {
            if(won >= 0) {
                retStr = news.substring(0, at+1) + model.getName() + " " + news.substring(won);
            } else {
                retStr = news.substring(0, at+1) + model.getName();
            }
        } else if(won >= 0) {
            retStr = "@" + model.getName() + " " + news.substring(won);
        } else {
            retStr = "@" + model.getName();
        }
        return retStr;
    }
    
    public static String removeCommandKeyword(String news) {
        String ret = new String(news);
        return ret.replace("#", "").replace("@", "").replace("￦", "");
    }
    
    /**
     * A message that contains '@' anywhere is shown as empty text. Otherwise the span from '#'
     * runs up to '￦' or to the end, and the span from '￦' runs to the end, each in its own color.
     * Example: "#t ￦300" colors "#t " and "￦300" separately. A message with no marker is set as
     * plain text.
     */
    public static void setTextCommand(TextView tv, String message) {
        int tit = message.indexOf("#");
        int men = message.indexOf("@");
        int won = message.indexOf("￦");
        
        if(men >= 0) {
            tv.setText("");
            return;
        }
        
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        if(tit >= 0) {
            if(men >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, men, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(won >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, won, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        if(men >= 0) {
            if(won >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_6b87dd)), men, won, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_6b87dd)), men, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        if(won >= 0) {
            builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_a681d8)), won, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        if(tit >= 0 || men >= 0 || won >= 0)
            tv.setText(builder);
        else
            tv.setText(message);
    }
    
    public static void setTextCommandVoice(TextView tv, String message) {
        int tit = message.indexOf("#");
        int men = message.indexOf("@");
        int won = message.indexOf("￦");
        
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        if(tit >= 0) {
            if(men >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, men, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(won >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, won, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_00a2b0)), tit, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        if(men >= 0) {
            if(won >= 0) {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_6b87dd)), men, won, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_6b87dd)), men, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        if(won >= 0) {
            builder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.color_a681d8)), won, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        if(tit >= 0 || men >= 0 || won >= 0)
            tv.setText(builder);
        else
            tv.setText(message);
    }
    
    
    /**
     * Runs the base behavior first, then hands the same range to the listener if one is set.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (null != changedListener) {
            changedListener.onSelectionChanged(selStart, selEnd);
        }
    }
    
    public void setChangedListener(SelectionChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
