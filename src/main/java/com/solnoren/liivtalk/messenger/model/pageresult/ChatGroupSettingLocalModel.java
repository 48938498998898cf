package com.solnoren.liivtalk.messenger.model.pageresult;

import android.os.Looper;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import unnamed.DebugLog;

public class ChatGroupSettingLocalModel extends ChatGroupSettingCreateModel {
    public byte[] fileDatas;
    public String channelUrl;
    public String bkString;
    public boolean changeTitle = true;

    public boolean setImageInfo(String imageInfo) {
        // Returns false before touching any field, so a main-thread call leaves imageInfo and
        // fileDatas as they were.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 파일 읽기는 메인 스레드에서 하지 않는다.
            return false;
        }
        // Set before the read, so after a failed read imageInfo still holds the path while
        // fileDatas is null.
        this.imageInfo = imageInfo;
        //파일이 http, preset, local://binary 이면 파일을 읽지 않는다.
        if (TextUtils.isEmpty(imageInfo) || imageInfo.startsWith("http") || imageInfo.startsWith("preset") || imageInfo.startsWith("local://binary")) {
            fileDatas = null;
            return true;
        }
        // image info 에 따라서 파일을 byte 단위로 fileData 에 쓴다.
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(imageInfo, "r");
            fileDatas = new byte[(int) file.length()];
            file.readFully(fileDatas);
            // Because the marker is one of the skip prefixes, passing it back in later clears
            // fileDatas instead of rereading.
            this.imageInfo = "local://binary";
            return true;
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
            fileDatas = null;
            return false;
        } catch (IOException e) {
            DebugLog.logException(e);
            fileDatas = null;
            return false;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    // 닫기 실패는 무시한다.
                }
            }
        }
    }

    @Override
    public String toString() {
        return "ChatGroupSettingLocalModel{" +
                "imageInfo='" + imageInfo + "'" +
                "channelUrl='" + channelUrl + "'" +
                "bkString='" + bkString + "'" +
                ", fileDatas=" + Arrays.toString(fileDatas) +
                '}';
    }
}
