// Stand-in for the Sendbird chat SDK's file message: the stored file's URL, its name, size and MIME type, and the
// thumbnails asked for (they point at the stored file; no image is rendered).
package com.sendbird.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileMessage extends BaseMessage {
    static final String TYPE = "FILE";

    String url = "";
    String name = "";
    int size;
    String type = "";
    final List<Thumbnail> thumbnails = new ArrayList<>();
    /** The local file of a message not yet sent (kept so that a failed one can be resent). */
    transient File localFile;

    FileMessage() {
    }

    FileMessage(JsonObject json) {
        super(json);
        JsonObject file = Json.obj(json, "file");
        if (file != null) {
            url = Json.str(file, "url");
            name = Json.str(file, "name");
            size = (int) Json.lng(file, "size");
            type = Json.str(file, "type");
        }
        for (JsonElement e : Json.arr(json, "thumbnails")) {
            JsonObject t = e.getAsJsonObject();
            thumbnails.add(new Thumbnail(Json.str(t, "url"), (int) Json.lng(t, "width"), (int) Json.lng(t, "height"),
                    (int) Json.lng(t, "real_width"), (int) Json.lng(t, "real_height")));
        }
        String local = Json.str(json, "local_file");
        localFile = local == null ? null : new File(local);
    }

    @Override
    JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("type", TYPE);
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("name", name);
        file.addProperty("size", size);
        file.addProperty("type", type);
        json.add("file", file);
        JsonArray ts = new JsonArray();
        for (Thumbnail t : thumbnails) {
            JsonObject o = new JsonObject();
            o.addProperty("url", t.url);
            o.addProperty("width", t.maxWidth);
            o.addProperty("height", t.maxHeight);
            o.addProperty("real_width", t.realWidth);
            o.addProperty("real_height", t.realHeight);
            ts.add(o);
        }
        json.add("thumbnails", ts);
        if (localFile != null) {
            json.addProperty("local_file", localFile.getPath());
        }
        return json;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public List<Thumbnail> getThumbnails() {
        return new ArrayList<>(thumbnails);
    }

    public static class Thumbnail {
        final String url;
        final int maxWidth;
        final int maxHeight;
        final int realWidth;
        final int realHeight;

        Thumbnail(String url, int maxWidth, int maxHeight, int realWidth, int realHeight) {
            this.url = url;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.realWidth = realWidth;
            this.realHeight = realHeight;
        }

        public String getUrl() {
            return url;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public int getRealWidth() {
            return realWidth;
        }

        public int getRealHeight() {
            return realHeight;
        }
    }

    public static class ThumbnailSize {
        final int maxWidth;
        final int maxHeight;

        public ThumbnailSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }
}
