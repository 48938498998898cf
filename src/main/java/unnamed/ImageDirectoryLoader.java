/*
 * Builds the list of media folders for a picker from a cursor delivered by an AndroidX loader.
 * loadDirectories registers DirectoryLoaderCallbacks under the fixed LOADER_ID. onCreateLoader
 * reads the video flag and creates a MediaCursorLoader. onLoadFinished groups the rows into
 * per-bucket ImageDirectoryModel entries plus a leading "all" entry, then hands them to
 * DirectoriesCallback once. releaseLoader destroys that same loader id so that a later load starts
 * from a fresh query.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ImageDirectoryModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ImageDirectoryLoader {

    public static final int LOADER_ID = 0;
    public static final String EXTRA_SHOW_VIDEO = "SHOW_VIDEO";

    // 디렉토리 리스트 콜백 인터페이스
    public interface DirectoriesCallback {
        void onDirectoriesLoaded(ArrayList<ImageDirectoryModel> directories);
    }

    /**
     * initLoader reuses a loader already registered under LOADER_ID for this activity. In that
     * case onCreateLoader is not called again and the bundle is ignored, so call releaseLoader
     * first to force a new query with different arguments.
     */
    public static void loadDirectories(FragmentActivity context, Bundle bundle, DirectoriesCallback callback) {
        // Prepare loader, load and handle(when onLoadFinished) photo directories
        LoaderManager.getInstance(context).initLoader(LOADER_ID, bundle, new DirectoryLoaderCallbacks(context, callback));
    }

    public static void releaseLoader(FragmentActivity context) {
        LoaderManager.getInstance(context).destroyLoader(LOADER_ID);
    }

    public static class DirectoryLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private DirectoriesCallback callback;
        /**
         * Set after the first successful delivery, so any later cursor from the same loader, for
         * example after media changes, is dropped for this callbacks instance.
         */
        private boolean delivered;
        /**
         * Only assigned in onCreateLoader, so it stays false when this instance is attached to an
         * existing loader; it selects the label of the "all" entry.
         */
        private boolean showVideo = false;

        public DirectoryLoaderCallbacks(Context context, DirectoriesCallback callback) {
            this.context = context;
            this.callback = callback;
            this.delivered = false;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (data != null && !delivered) { // delivered boolean makes it only called once
                Map<String, ImageDirectoryModel> directories = new HashMap<>();
                ImageDirectoryModel dir = new ImageDirectoryModel();
                dir.setName(showVideo ? context.getString(R.string.picker_all_video) : context.getString(R.string.picker_all_image));
                dir.setId(const_.S2(3120));
                // Rows are read from the cursor's current position, and a missing column makes
                // getColumnIndexOrThrow throw. Example: rows in buckets A, A, B yield A with two
                // photos, B with one, and "all" with three.
                while (data.moveToNext()) {
                    int id = data.getInt(data.getColumnIndexOrThrow(const_.S2(3121)));
                    String bucketId = data.getString(data.getColumnIndexOrThrow(const_.S2(3122)));
                    String bucket = data.getString(data.getColumnIndexOrThrow(const_.S2(3123)));
                    String path = data.getString(data.getColumnIndexOrThrow(const_.S2(3124)));
                    String title = data.getString(data.getColumnIndexOrThrow(const_.S2(3125)));
                    ImageDirectoryModel _dir = new ImageDirectoryModel();
                    _dir.setId(bucketId);
                    _dir.setName(bucket);
                    Timber.d(const_.S2(3126) + path + const_.S2(3127) + title);
                    // The key combines bucket id and bucket name, so rows whose id matches but
                    // whose name differs end up in separate entries.
                    String key = const_.S2(3128) + bucketId + const_.S2(3129) + bucket;
                    if (!directories.containsKey(key)) {
                        // Only the first row seen for a bucket sets its cover and date added;
                        // later rows for that bucket just append photos.
                        _dir.setCoverPath(path);
                        _dir.addPhoto(id, path);
                        _dir.setDateAdded(data.getLong(data.getColumnIndexOrThrow(const_.S2(3130))));
                        directories.put(key, _dir);
                    } else {
                        directories.get(key).addPhoto(id, path);
                    }

                    // for 'all' pseudo directory
                    dir.addPhoto(id, path);
                }

                // for 'all' pseudo directory
                if (dir.getPhotoPaths().size() > 0) {
                    dir.setCoverPath((String) dir.getPhotoPaths().get(0));
                }
                // HashMap order is unspecified, so the per-bucket entries come in no fixed order.
                // Only the "all" entry is pinned to index 0, and it is present even when the
                // cursor had no rows.
                ArrayList<ImageDirectoryModel> dirs = new ArrayList<>(directories.values());
                dirs.add(0, dir);

                if (callback != null) {
                    callback.onDirectoriesLoaded(dirs);
                }
                delivered = true;
            }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String showVideoKey = const_.S2(3131);
            // args must be non-null. The same flag is passed to the loader below, so the "all"
            // label and the query agree.
            showVideo = args.getBoolean(showVideoKey, false);
            return new MediaCursorLoader(context, args.getBoolean(showVideoKey, false));
        }

        /**
         * Nothing here keeps the cursor past onLoadFinished, so there is nothing to clear.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

}
