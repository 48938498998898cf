/*
 * Shows one image in the default template layout. displayTempalte builds the image view through
 * WMCommonUtil; if that throws, it opens ConnectErrorActivity with type 1 and finishes. When the
 * model's first image source is RESULT_IMG, the bitmap comes from one of two places. With data
 * XML, it is a temporary file named by the first data list entry, deleted after loading. Otherwise
 * it is the intent's barcode bitmap or captured photo. Any other source is loaded from the site's
 * resource path if that file exists.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Intent;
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
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

/**
 * 이미지 파일을 한개 보여주는 Template 이다.
 *
 */
public class Template07 extends BaseTemplate {

	/**
	 * Assigned by displayTempalte from the display helper and then given the bitmap chosen below.
	 */
	ImageView imageView;

	/**
     * 화면을 그려준다.
     */
	@Override
	public void displayTempalte() {
		LinearLayout layout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		
		if(getBaseInstance().getDataList() == null){
			// DataList 데이터가 없으면 생성한다.
			getBaseInstance().setDataList(new ArrayList<String>());
		}
		try {
			imageView = WMCommonUtil.setDisplayTemplate07(
					baseContext, 
					layout, 
					getBaseInstance().getXmlModel(), 
					getBaseInstance().getSiteDir(), 
					mClickListener, 
					getBaseInstance().getDataList(), 
					getBaseInstance().isDataXmlFlg());
		} catch (Exception e) {
			e.printStackTrace();
            // 화면 생성에 실패하면 실패 activity로 이동
            Intent intent = new Intent(getApplicationContext(), ConnectErrorActivity.class);
            // NEW_TASK allows the launch from the application context and CLEAR_TOP removes
            // activities above the error screen; finish then closes this template.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                        
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
            return;
		}
		
		
		// 해당 imageSrc 체크
		String str = getBaseInstance().getXmlModel().getImageViewSrc(0);
		if(str.equals("RESULT_IMG")){
			
			if(getBaseInstance().isDataXmlFlg()){
				// dataList 값에서 이름을 가져온다.
				Object [] objList = getBaseInstance().getDataList().toArray();
				// 이미지 경로 설정
		    	final String work = String.valueOf(WMCommonUtil.workPath("temp"));
				// The first data list entry is a file name under the temp work path; the file is
				// deleted only after the bitmap is set, so a failed load leaves it in place.
				File file = new File(work + (String) objList[0]);
		    	Uri mCapImageUri = Uri.fromFile(file);
		    	try {
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mCapImageUri);
					imageView.setImageBitmap(bitmap);

					// 이미지 삭제
		        	WMCommonUtil.deleteFile(file.getPath());
		        	
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
                // 이미지 크기 획득
                int imgViewWidth = imageView.getLayoutParams().width;
                // The view's layout-param width and height are the target size for scaling the
                // photo, so both must be positive pixel values.
                int imgViewHeight = imageView.getLayoutParams().height;
				// target 이미지 값 저장
				// 1. 바코드 이미지 가져오긴
	            Bundle barcodeBundle = intent.getBundleExtra("RESULT_IMG");
	            Bitmap barcodeBitmap = null;
	            
				
	            if(barcodeBundle != null) {
					if(barcodeBundle != null){
                        barcodeBitmap = barcodeBundle.getParcelable("BARCODE_BIT");
					}
	            }
			    	
	    		// 2. 사진 이미지 가져오긴
	    		// 사진 이미지 가져오기
	    		getBaseInstance().setPhotoImgPath(intent.getStringExtra("RESULT_IMG_URL"));
	    		// A photo path takes priority over the barcode bitmap. It is decoded at half width
	    		// and height (inSampleSize 2), rotated 90 degrees and scaled to the view's size.
	    		// With neither a photo nor a barcode, null is set and the view shows no image.
	    		if(WMPCommon.isNotEmpty(getBaseInstance().getPhotoImgPath())){
	    			
	                    // 이미지 압축 및 회전
	                    BitmapFactory.Options options = new BitmapFactory.Options();
	                    // 2의 배수
	                    options.inSampleSize = 2;

	                    Bitmap bmp = BitmapFactory.decodeFile(getBaseInstance().getPhotoImgPath(), options);
	                    // 사진 회전값이 세로보기로 
	                    Bitmap rotateBmp = WMCommonUtil.rotate(bmp, 90);
	                    // 이미지 사이즈 적용
	                    Bitmap scaleBmp = Bitmap.createScaledBitmap(rotateBmp, imgViewWidth, imgViewHeight, true);

	    			barcodeBitmap = scaleBmp;
	    		}

				imageView.setImageBitmap(barcodeBitmap);
	
			}
		} else {
			// data 내부 경로 가져오기....
			final String resource = String.valueOf(WMCommonUtil.resourcePath(getBaseInstance().getSiteDir(), getBaseInstance().getXmlModel().getImageViewSrc(0)));
	
			File imgFile = new  File(resource);
			
					if(imgFile.exists()){
			
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				// RGB_565 uses two bytes per pixel instead of four, halving the memory for the
				// site image.
				bfo.inPreferredConfig = Bitmap.Config.RGB_565;
				bfo.inJustDecodeBounds = false;
				
				Bitmap btp = BitmapFactory.decodeFile(resource, bfo);
				bfo.inBitmap = btp;
				
				imageView.setImageBitmap(btp);
					}
				}
	}

    //-------------------------------------------------------------------------
    // Overrided methods
    //-------------------------------------------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


	@Override
	public void templateInit() {
		
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		
		getBaseInstance().setTemplateId("7");
	}

}
