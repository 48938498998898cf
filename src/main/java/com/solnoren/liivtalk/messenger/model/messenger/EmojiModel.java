/*
 * Describes one emoticon and provides static helpers that load, animate and cache its images for
 * list views. Models are looked up by keyword through EmojiManager. Static maps keyed by each
 * ImageView's identity hash code track which keyword or URL a view is loading, and a counter
 * stamps each load so only the newest task for a view writes to it. LoadAsyncTask builds the frame
 * animation in the background, then on the main thread shows it and plays it one-shot through
 * initAnimation, whose finish callback either replays the animation or swaps in the static
 * preview.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.solnoren.liivtalk.messenger.model.emojidata.EmojiMenu;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DebugLog;
import unnamed.DrawableUtil;
import unnamed.EmojiManager;
import unnamed.PlaceholderUtil;

public class EmojiModel extends ItemModel{
    private String keyWord;
    private String emojiType;
    /**
     * Set only by the three-argument constructor; isAnimation() also treats a type of "ani" as
     * animated.
     */
    private boolean isAnimation;

    /**
     * 감정 타입 : 일반-pic, 애니메이션-ani
     */
    public static final String PICTURE = "pic";
    /**
     * PICTURE and ANIMATION match the type values, but getIsAnim and isAnimation compare against
     * the literal "ani" case-insensitively rather than these constants.
     */
    public static final String ANIMATION = "ani";
    public static final String RECTANGLE = "TYPE_RECTANGLE";
    public static final String SQUARE = "TYPE_SQUARE";

    /**
     * 감정 사이즈 : 직사각형-3, 정사각형-4
     */
    public static final String RECTANGLE_V3 = "3";
    /**
     * getEmojiType falls back to this value when no type is set.
     */
    public static final String SQUARE_V4 = "4";

    /**
     * Builds a model from a keyword alone; title, type, defaults, value and duration stay null.
     */
    public EmojiModel(String keyWord, String emojiType, boolean isAnimation) {
        super(keyWord);
        this.keyWord = keyWord;
        this.emojiType = emojiType;
        this.isAnimation = isAnimation;
    }

    public String title;
    public String type;
    public String defaults;
    public ArrayList<String> value;
    public String duration;
    /**
     * Copies a menu entry, and the entry's column count becomes emojiType. Duration is copied only
     * when non-empty, so an empty string leaves it null and frame delays fall to 0.
     */
    public EmojiModel(EmojiMenu.ContentsItem eItem){
        super(eItem.name);
        keyWord = eItem.name;
        this.title = eItem.title;
        this.type = eItem.type;
        this.defaults = eItem.defaults;
        this.value = eItem.value;
        this.emojiType = eItem.column_count;

        if (!TextUtils.isEmpty(eItem.duration)){
            duration = eItem.duration;
        }
    }


    /**
     * These are per-view maps keyed by System.identityHashCode of the ImageView. loadMap holds the
     * stamp of the newest load, loadingMap the keyword still loading, and loadDownLoad the last
     * URL recorded by setIsLoadRDN. All of them are static and shared by every model and task.
     */
    private static HashMap<Integer,Long> loadMap=new HashMap<Integer,Long>();
    private static HashMap<Integer,String> loadingMap=new HashMap<Integer,String>();

    private static HashMap<Integer,String> loadDownLoad=new HashMap<Integer,String>();
    /**
     * Incremented for each new task, so every load gets a distinct stamp.
     */
    private static long loadId=0;
    private static LruCache<String,Drawable> previewPicCache;
    private static LruCache<String,Drawable> previewAnimationCache;


    /**
     * Loads the animation for one keyword into one ImageView. The constructor runs on the calling
     * thread: it marks the view as loading and stamps it with a fresh id, replacing any older
     * stamp, so a task started earlier for the same view is ignored when it finishes.
     */
    public static class LoadAsyncTask extends AsyncTask<Void, Void, Void> {
        private ImageView imageView;
        private String keyWord;
        private int objectId;
        private long ts;
        private Context context;
        private Drawable drawable;

        private boolean istwiceAni = false;

        public LoadAsyncTask(ImageView imageView, String keyWord) {
            objectId = System.identityHashCode(imageView);
            loadingMap.put(objectId, keyWord);
            this.imageView = imageView;
            this.keyWord = keyWord;
            this.context = imageView.getContext();

            if (loadMap.containsKey(objectId)) {
                loadMap.remove(objectId);
            }

            ts = loadId++;
            loadMap.put(objectId, ts);

        }

        @Override
        protected Void doInBackground(Void... param) {
            // The lock is the single static loadMap, so background loads from all tasks run one at
            // a time. Any exception, including a non-numeric duration, is swallowed and leaves
            // drawable null.
            synchronized (loadMap) {
                try {
                    drawable = getPreviewAnimation(context, keyWord);

                } catch (Exception e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Clears the loading mark whether or not this result is still wanted.
            loadingMap.remove(objectId);

            // Unboxes the stored Long; a mismatch means a newer task owns the view, so this result
            // is dropped. For example, with tasks stamped 5 then 6 for one view, the map holds 6
            // when task 5 finishes, and task 5 draws nothing.
            if (loadMap.get(objectId)==ts) {
                try {
                    // Places the drawable in the view before any playback; a null drawable is
                    // still passed through.
                    PlaceholderUtil.loadPlaceholderOnly(context, imageView, "", drawable);

                    if (drawable != null) {

                        //애니메이션이면
                        if (drawable instanceof AnimationDrawable) {
                            DebugLog.logInfoTagged("SSG", "LoadAsyncTask");
                            EmojiModel.startAnim((AnimationDrawable) drawable);
                            ((EmojiModel.initAnimation) drawable).setAnimationFinishListener(new initAnimation.IAnimationFinishListener() {
                                @Override
                                public void onAnimationFinished() {
                                    // The first finish restarts the one-shot animation. The else
                                    // branch recycles the frames, drops the reference and shows
                                    // the static preview instead.
                                    if (!istwiceAni) {
                                        istwiceAni = true;
                                        EmojiModel.startAnim((AnimationDrawable) drawable);

                                    } else {
                                        //히스토리 화면에서 두번 재생후에 애니메이션 바꾸기
                                        EmojiModel.recycleDrawable(keyWord, drawable);
                                        drawable = null;
                                        Drawable previewEmoji = getPreviewEmoji(context, keyWord);
                                        PlaceholderUtil.loadPlaceholderOnly(context, imageView, "", previewEmoji);
                                    }
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Frees bitmap memory. A bitmap drawable has its bitmap recycled; an animation has each bitmap
     * frame recycled and its callback cleared. Other drawable types are left alone, and a recycled
     * drawable must not be drawn afterwards.
     */
    public static void recycleDrawable(String keyWord, Drawable drawable) {
        if( drawable instanceof BitmapDrawable ) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.recycle();
        }else if (drawable instanceof AnimationDrawable) {
            EmojiModel eModel = EmojiManager.getInstance().getEmojiModel(keyWord);
            AnimationDrawable aniDrawable = (AnimationDrawable) drawable;
            int frameCount = aniDrawable.getNumberOfFrames();
            for( int index=0; index<frameCount; index++ ) {
                Drawable frame = aniDrawable.getFrame(index);
                if( frame instanceof BitmapDrawable ) {
                    Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                    bitmap.recycle();
                    frame.setCallback(null);
                }
            }
        }
    }

    /**
     * Returns EmojiManager's cached drawable for the keyword. On a miss with a known model, it
     * loads the defaults URL, or the first entry of value when defaults is empty, and stores the
     * result under the keyword. An unknown keyword with no cached drawable returns null.
     */
    public static Drawable getPreviewEmoji(Context context, String keyWord) {
        EmojiModel eModel = EmojiManager.getInstance().getEmojiModel(keyWord);
        Drawable aDrawable = EmojiManager.getInstance().getDrawable(context,keyWord);
        if (aDrawable == null && eModel != null) {
            String defaultUrl = "";
            if (eModel != null) {
                defaultUrl = TextUtils.isEmpty(eModel.defaults) ? eModel.value.get(0) : eModel.defaults;
            }
            aDrawable = DrawableUtil.loadDrawable(context, defaultUrl);
            EmojiManager.getInstance().putDrawable(keyWord, aDrawable);
        }

        return aDrawable;

    }

    /**
     * True only while a task created for this view with this same keyword has not yet reached
     * onPostExecute.
     */
    public static boolean checkIsLoading(ImageView imageView, String keyWord) {
        int objectId = System.identityHashCode(imageView);
        if (loadingMap.containsKey(objectId)) {
            if (TextUtils.equals(loadingMap.get(objectId), keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 이모티콘 애니메이션인지 확인
     */
    public static boolean getIsAnim(String keyWord){

        // An empty or null keyword returns false without a lookup; otherwise the result is true
        // only when the model exists and its type is "ani" in any case.
        if(TextUtils.isEmpty(keyWord)){
            return false;
        }

        EmojiModel eModel = EmojiManager.getInstance().getEmojiModel(keyWord);
        if(eModel== null){
            return false;
        }else if("ani".equalsIgnoreCase(EmojiManager.getInstance().getEmojiModel(keyWord).type)){
            return true;
        }

        return false;
    }

    /**
     * Builds an initAnimation with one frame per value URL and skips URLs that fail to load. Each
     * frame lasts duration divided by the URL count, using integer division: "1000" over 4 URLs
     * gives 250 ms, and over 3 gives 333. The count includes skipped URLs, so 3 loaded frames out
     * of 4 still get 250 ms each. The keyword must map to a model with a non-null value list.
     */
    public static Drawable getPreviewAnimation(Context context, String keyWord) {
        EmojiModel eModel = EmojiManager.getInstance().getEmojiModel(keyWord);
        DebugLog.logInfoTagged("SSG", "getPreviewAnimation...1");

        initAnimation animationDrawable = new initAnimation();
        for (String imgUrl : eModel.value) {
            Drawable drawable = DrawableUtil.loadDrawable(context, imgUrl);
            if (drawable != null) {
                animationDrawable.addFrame(drawable, !TextUtils.isEmpty(eModel.duration) ? (Integer.parseInt(eModel.duration) / eModel.value.size()) : 0);
            }
        }

        DebugLog.logInfoTagged("SSG", "getPreviewAnimation...2");
        return animationDrawable;
    }

    /**
     * Builds frames exactly as getPreviewAnimation does, without the log lines.
     */
    public static Drawable getPreviewInputAnimation(Context context, String keyWord) {
        EmojiModel eModel = EmojiManager.getInstance().getEmojiModel(keyWord);

        initAnimation animationDrawable = new initAnimation();
        for (String imgUrl : eModel.value) {
            Drawable drawable = DrawableUtil.loadDrawable(context, imgUrl);
            if (drawable != null) {
                animationDrawable.addFrame(drawable, !TextUtils.isEmpty(eModel.duration) ? (Integer.parseInt(eModel.duration) / eModel.value.size()) : 0);
            }
        }

        return animationDrawable;
    }



    /**
     * An AnimationDrawable that reports the first time it reaches its last frame.
     */
    public static class initAnimation extends AnimationDrawable {
        private IAnimationFinishListener animationFinishListener;
        private boolean finished = false;

        public IAnimationFinishListener getAnimationFinishListener() {
            return animationFinishListener;
        }

        /**
         * The listener fires when idx is the last index and not 0, so a one-frame animation never
         * reports, while a 4-frame one fires at idx 3. Nothing in this class resets finished, so
         * each instance calls the listener at most once, even after stop and start.
         */
        @Override
        public boolean selectDrawable(final int idx) {
            boolean result = super.selectDrawable(idx);

            // finished check
            if( idx != 0 && idx == (getNumberOfFrames()-1) ) {
                if( !finished ) {
                    finished = true;

                    if( animationFinishListener != null ) {
                        animationFinishListener.onAnimationFinished();
                    }
                }
            }

            return result;
        }

        public void setAnimationFinishListener(IAnimationFinishListener animationFinishListener) {
            this.animationFinishListener = animationFinishListener;
        }

        public static interface IAnimationFinishListener {
            void onAnimationFinished();
        }
    }


    /**
     * 이모티콘 애니메이션 시작
     */
    public static void startAnim(AnimationDrawable aniDrawable) {

        if( aniDrawable == null ) {
            return;
        }

        // One-shot mode stops playback on the last frame, which lets initAnimation report the end.
        // Calling stop before start makes a running or finished animation play again from frame 0.
        aniDrawable.setOneShot(true);
        aniDrawable.stop();  // re-initialize
        aniDrawable.start();
    }


    /**
     * True when EmojiManager knows the keyword and the model's own keyword matches it, ignoring
     * case; context is not read.
     */
    public static boolean hasEmojiKeyWord(Context context, String keyWord ){


        if( EmojiManager.getInstance().getEmojiModel(keyWord) != null && EmojiManager.getInstance().getEmojiModel(keyWord).getKeyWord().equalsIgnoreCase(keyWord)){
            return true;
        }
        return false;
    }


    /**
     * True when setIsLoadRDN last recorded this same URL for this view; entries are replaced here
     * but never removed.
     */
    public static boolean checkIsLoadRDN(ImageView imageView, String url) {

        int objectId = System.identityHashCode(imageView);

        if( loadDownLoad.containsKey(objectId) ) {

            if( TextUtils.equals(loadDownLoad.get(objectId), url) ) {
                return true;
            }
        }

        return false;
    }

    public static void setIsLoadRDN(ImageView imageView, String url) {

        int objectId = System.identityHashCode(imageView);
        loadDownLoad.put(objectId, url);
    }


    /**
     * 감정 타입이 없는 경우 정사각형(4)으로 처리한다.
     */
    public String getEmojiType() {
        // An empty type is replaced with SQUARE_V4 and stored, so later calls also return "4".
        if(TextUtils.isEmpty(emojiType)){
            emojiType = SQUARE_V4;
        }

        return emojiType;
    }



    public String getKeyWord() {
        // Both branches return keyWord unchanged, including null.
        if( keyWord == null ) {
            return null;
        }else{
            return keyWord;
        }
    }

    public boolean isAnimation(){
        // True when type is "ani" ignoring case, or when the three-argument constructor set the
        // flag.
        if ("ani".equalsIgnoreCase(this.type)){
            return true;
        }else if(this.isAnimation){
            return true;
        }
        return false;

    }
}
