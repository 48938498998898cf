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

public class Intro$2$2$1 extends AsyncTask<Object, Object, Object> {
    
    final IntroSboxSuccessListener outer;

    Intro$2$2$1(IntroSboxSuccessListener outer) { 
      this.outer = outer;
    }

    
    @Override
    protected Object doInBackground(Object... objects) { 
        LogHelper.logTiming(outer.parent.intro, StringDecoder.decodeBytesKeyA( new byte[] {  }, -2034213174, 1243706810));
        MessengerPrefs.getInstance().clearMemoryCaches(outer.parent.intro);
        MessengerPrefs.getInstance().clearNewFlagIfSet(outer.parent.intro);
        ChatMessageCache.loadChannelSettings(outer.parent.intro);
        ChannelDatabase.getInstance().initialize(outer.parent.intro);
        return null; 
    }

    
    @Override
    protected void onPostExecute(Object o) { 
        LogHelper.logTiming(outer.parent.intro, StringDecoder.decodeBytesKeyE( -1542857180, new byte[] {  }, 1761463254, -1061778229));
        CommonApplication.dataLoaded = ( 
            Integer.parseInt(StringDecoder.decodeBytesKeyJ( -1480953382, -54893751, new byte[]{89}, 878758154, -1230195877) ) > 1 );
        AppPaths.loadStrings(outer.parent.intro); 

        ScreenRouter.registerRoutes();

        LogHelper.logDebugWithTag(
            outer.parent.intro.tag,
            StringDecoder.decodeBytesKeyA( new byte[] {  }, 1377298325, 1790239489)
        );

        outer.parent.intro.handleIntentUri();
    }

}
