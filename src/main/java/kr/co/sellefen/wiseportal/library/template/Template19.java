/*
 * Shows a result screen whose layout, including an ImageView, is built by
 * WMCommonUtil.setDisplayTemplate19. When the first image source in the model is "RESULT_IMG", the
 * image is filled either from the first data-list file under the temp work path, or from the
 * launching intent's extras. Text reported through the apply listener is kept in sendTextValue and
 * handed to the base instance by setSendDataValue.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;

/**
 * 결과 이미지를 표시하는 Template
 */		
public class Template19 extends BaseTemplate {

    /**
     * Holds the last value reported by mApplyListener. It stays empty until the listener fires.
     */
    String sendTextValue = "";

    @Override
    public void templateInit() {

        this.getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        this.setContentView(this.getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("19");
    }

    @Override
    public void displayTempalte() {

        LinearLayout mainLayout = (LinearLayout) this.getBaseInstance().getTotalLayout().findViewById(1);


        // The data list is created if absent, so setDisplayTemplate19 and the toArray call below
        // always get a list.
        if(getBaseInstance().getDataList() == null){        	
        	getBaseInstance().setDataList(new ArrayList<>());
        }
        
        ImageView img = WMCommonUtil.setDisplayTemplate19(this, mainLayout, this.getBaseInstance().getXmlModel(), this.getBaseInstance().getSiteDir(), mClickListener, mApplyListener,getBaseInstance().getDataList(), this.getBaseInstance().isDataXmlFlg());
        
        // Only the literal "RESULT_IMG" source triggers loading a bitmap here. Any other source is
        // left as setDisplayTemplate19 set it.
        if(this.getBaseInstance().getXmlModel().getImageViewSrc(0).equals("RESULT_IMG")){        

        	if(this.getBaseInstance().isDataXmlFlg()){
        		
        		// Only the first entry is used, and it is joined to the temp path by plain string
        		// concatenation. An empty list or a missing file leaves the image unchanged.
        		Object[] fileList = getBaseInstance().getDataList().toArray();
        		
        		String path = String.valueOf(WMCommonUtil.workPath("temp"));
        		Uri uri;
        		if(fileList.length > 0){
        			File tempFile = new File(path+(String)fileList[0]);
        			if(tempFile.exists()) {
        				uri = Uri.fromFile(tempFile);
        				try {
							// A read failure is printed, and the image keeps whatever
							// setDisplayTemplate19 gave it.
							img.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
        			}
        		}
        	}else{
        		
        		 int width = img.getLayoutParams().width;
        		 int height = img.getLayoutParams().height;
        		 
        		 // The bundle may carry a bitmap under "BARCODE_BIT". It is shown only when no
        		 // photo path is present.
        		 Bundle args = intent.getBundleExtra("RESULT_IMG");
        		 Bitmap bm = null;
        		 
        		 if(args != null){
        			 if(args != null){	        		 
        				 bm = args.getParcelable("BARCODE_BIT");
        			 }
        		 }
        		 
        		getBaseInstance().setPhotoImgPath(intent.getStringExtra("RESULT_IMG_URL"));
        		
        		// A photo path replaces the bundled bitmap. The file is decoded at half
        		// resolution, so 4000x3000 becomes 2000x1500, then rotated 90 degrees and scaled
        		// to the view's layout width and height.
        		if (WMPCommon.isNotEmpty(getBaseInstance().getPhotoImgPath())){
        			BitmapFactory.Options options = new BitmapFactory.Options();
        			options.inSampleSize = 2;
        			Bitmap imageBit = BitmapFactory.decodeFile(getBaseInstance().getPhotoImgPath(), options);
        			bm = Bitmap.createScaledBitmap(WMCommonUtil.rotate(imageBit, 90), width, height, true); 			
        		}
        		
        		// bm is null when neither source is present.
        		img.setImageBitmap(bm);
        	}
        }
    }

    @Override
    public void setSendDataValue() {
        this.getBaseInstance().setSendDataValue(this.sendTextValue);
    }

    /**
     * Stores each reported value and ignores the index, so the last call wins.
     */
    OnApplyDataListener mApplyListener = new OnApplyDataListener() {

        @Override
        public void onApplyData(String listValue, int index) {
            sendTextValue = listValue;
        }
    };
}
