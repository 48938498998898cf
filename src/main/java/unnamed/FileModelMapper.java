/*
 * Builds FileModel objects, either from chat FileMessages or from local file paths.
 * convertMessages keeps only file messages whose custom type matches one of two constants, tags
 * them with type code 1 or 2 and attaches the serialized message bytes. The create methods build
 * models from a path. The video and image variants also read pixel sizes, and the video variant
 * reads a duration.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class FileModelMapper {

    /**
     * file Mssage를 FileModel로 변경한다. FileModel은 Video or Image
     */
    public static List<FileModel> convertMessages(List<BaseMessage> list) {
        // The list is always returned, never null, so callers get an empty list for a null or
        // all-filtered input.
        List<FileModel> convertModels = new ArrayList<>();
        if (null != list) {
            for (BaseMessage message : list) {
                if (message instanceof FileMessage) {
                    FileMessage fileMessage = (FileMessage) message;

                    FileModel convert = null;

                    String customType = fileMessage.getCustomType();
                    // A match on the first constant gives type code 1 and on the second gives code
                    // 2. Any other custom type, including null, leaves convert null and the
                    // message is dropped.
                    if (TextUtils.equals(const_.S1(1464), customType)) {
                        convert = new FileModel(fileMessage.getUrl(), fileMessage.getThumbnails(), 1);
                        convert.setCreateAt(fileMessage.getCreatedAt());
                        // This stores the message's getType() value, not the custom type compared
                        // above.
                        convert.setCustumType(fileMessage.getType());
                        convert.setChannelUlr(fileMessage.getChannelUrl());

                    } else if (TextUtils.equals(const_.S1(1465), fileMessage.getCustomType())) {
                        convert = new FileModel(fileMessage.getUrl(), fileMessage.getThumbnails(), 2);
                        convert.setCreateAt(fileMessage.getCreatedAt());
                        convert.setCustumType(fileMessage.getType());
                        convert.setChannelUlr(fileMessage.getChannelUrl());
                    }

                    if (null != convert) {
                        // The whole message is serialized and kept on the model, so the
                        // FileMessage can be rebuilt from the model later.
                        byte[] file = fileMessage.serialize();
                        convert.setFileMessageByte(file);
                        convertModels.add(convert);
                    }
                }
            }
        }
        return convertModels;
    }

    /**
     * 동영상 FileModel을 생성함
     */
    public static FileModel createVideoModel(Context mcontext, String videoPath) {
        FileModel convert = new FileModel(videoPath);
        // The MINI_KIND thumbnail is decoded only to learn the video's width and height; the
        // bitmap itself is not stored on the model.
        Bitmap source = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        convert.setHeight(source.getHeight());
        convert.setWidth(source.getWidth());

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mcontext, Uri.fromFile(convert.getFile()));
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration metadata value is in milliseconds. Long.parseLong throws
        // NumberFormatException if the retriever returns null or non-numeric text.
        long timeInMillisec = Long.parseLong(time);
        convert.setPlayTime(timeInMillisec);

        return convert;
    }

    public static FileModel createImageModel(String imagePath) {
        FileModel convert = new FileModel(imagePath);
        // The full image is decoded just to read its dimensions. BitmapFactory.decodeFile returns
        // null for an unreadable or non-image file.
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        convert.setHeight(source.getHeight());
        convert.setWidth(source.getWidth());
        return convert;
    }
    /**
     * Only the path is set; no width, height or play time is filled in.
     */
    public static FileModel createFileModel(String filePath){
        FileModel convert = new FileModel(filePath);
        return convert;
    }
}
