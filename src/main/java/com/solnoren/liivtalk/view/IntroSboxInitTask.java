package com.solnoren.liivtalk.view;

import android.os.AsyncTask;

import com.solnoren.liivtalk.base.application.CommonApplication;

import unnamed.AppPaths;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.ScreenRouter;
import unnamed.StringDecoder;

public class IntroSboxInitTask extends AsyncTask<Object, Object, Object> {
    
    final IntroSboxSuccessListener sboxListener;

    IntroSboxInitTask(IntroSboxSuccessListener sboxListener) { 
      this.sboxListener = sboxListener;
    }

    
    @Override
    protected Object doInBackground(Object... objects) { 
        LogHelper.logTiming(sboxListener.parent.intro, StringDecoder.decodeBytesKeyA( new byte[] {  }, -2034213174, 1243706810));
        MessengerPrefs.getInstance().clearMemoryCaches(sboxListener.parent.intro);
        MessengerPrefs.getInstance().clearNewFlagIfSet(sboxListener.parent.intro);
        ChatMessageCache.loadChannelSettings(sboxListener.parent.intro);
        ChannelDatabase.getInstance().initialize(sboxListener.parent.intro);
        return null; 
    }

    
    @Override
    protected void onPostExecute(Object o) { 
        LogHelper.logTiming(sboxListener.parent.intro, StringDecoder.decodeBytesKeyE( -1542857180, new byte[] {  }, 1761463254, -1061778229));
        CommonApplication.dataLoaded = ( 
            Integer.parseInt(StringDecoder.decodeBytesKeyJ( -1480953382, -54893751, new byte[]{89}, 878758154, -1230195877) ) > 1 );
        AppPaths.loadStrings(sboxListener.parent.intro); 

        ScreenRouter.registerRoutes();

        LogHelper.logDebugWithTag(
            sboxListener.parent.intro.tag,
            StringDecoder.decodeBytesKeyA( new byte[] {  }, 1377298325, 1790239489)
        );

        sboxListener.parent.intro.handleIntentUri();
    }

}
