/*
 * Shows one album entry full-screen. The hex string in mParam1 is decoded into a serialized
 * Sendbird file message. If that message is older than six months, an expired label is shown. For
 * the "FILE_VIDEO" custom type, the first thumbnail is loaded into a non-zoomable PhotoView and a
 * play icon opens the video URL. Otherwise the file URL is loaded into a zoomable view with a
 * no-image fallback drawable.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.solnoren.liivtalk.R;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import unnamed.DateFormatUtil;
import unnamed.HexCodec;
import unnamed.ImageLoader;
import unnamed.IntentUtils;

public class ChatAlbumDetailPagerFragment extends Fragment{
   /**
    * Bundle keys shared by newInstance, which writes both strings, and onCreate, which reads them
    * back.
    */
   private static final String ARG_PARAM1 = "param1";
   private static final String ARG_PARAM2 = "param2";

   private String mParam1;
   private String mParam2;

   public ChatAlbumDetailPagerFragment() {
      // Required empty public constructor
   }

   /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @param param1 Parameter 1.
    * @param param2 Parameter 2.
    * @return A new instance of fragment ChatAlbumDetailPagerFragment.
    */
   public static ChatAlbumDetailPagerFragment newInstance(String param1, String param2) {
      // Arguments go through setArguments rather than a constructor, so they survive when the
      // framework recreates the fragment through the empty constructor.
      ChatAlbumDetailPagerFragment fragment = new ChatAlbumDetailPagerFragment();
      Bundle args = new Bundle();
      args.putString(ARG_PARAM1, param1);
      args.putString(ARG_PARAM2, param2);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Arguments are null only when the fragment was built without newInstance; the fields then
      // stay null, and onCreateView loads nothing.
      if (getArguments() != null) {
         mParam1 = getArguments().getString(ARG_PARAM1);
         mParam2 = getArguments().getString(ARG_PARAM2);
      }
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_chat_album_detail_pager, container, false);

      // mParam1 must hold the hex text of a message's serialized bytes; without it, message stays
      // null and only the default layout is shown.
      byte[] bytes = mParam1 != null ? HexCodec.fromHex(mParam1) : null;
      // The cast requires the serialized data to be a FileMessage; any other message subtype
      // throws ClassCastException here.
      FileMessage message = bytes != null ? (FileMessage) BaseMessage.buildFromSerializedData(bytes) : null;

      photoView = v.findViewById(R.id.photoViewImage);
      expiredText = v.findViewById(R.id.expiredText);
      // With no message, expiredText keeps whatever visibility the layout gives it.
      if( message != null ){
         if( DateFormatUtil.isOlderThanSixMonths( message.getCreatedAt() ) ){
            expiredText.setVisibility( View.VISIBLE );
         } else {
            expiredText.setVisibility( View.GONE );
         }
      }
      ImageView ivPlayIcon = v.findViewById(R.id.ivPlayIcon);

      GlideDrawableImageViewTarget glideTarget = new GlideDrawableImageViewTarget( photoView ){
         @Override
         public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            super.onResourceReady(resource, animation);
         }

         @Override
         protected void setResource(GlideDrawable resource) {
            super.setResource(resource);
         }
      };
      // TextUtils.equals accepts null, so a message with no custom type is treated as an image.
      boolean isVideo = message != null && TextUtils.equals( "FILE_VIDEO", message.getCustomType() );

      // Zoom is turned off for videos so the thumbnail acts only as a still preview behind the
      // play icon.
      photoView.setZoomable( !isVideo );
      if( isVideo ){
         // If a video has no thumbnails, the photo view stays empty, but the play icon is still
         // shown and still works.
         if( message.getThumbnails() != null && message.getThumbnails().size() > 0 ){
            String urlThumb = ((FileMessage.Thumbnail) (message.getThumbnails().get(0))).getUrl();
            ImageLoader.loadImageWithError( getActivity(),  glideTarget, photoView, urlThumb, R.drawable.img_album_noimage );
         }
         ivPlayIcon.setVisibility(View.VISIBLE);
         // The video URL is read once here and captured by the click listener below.
         String url = message.getUrl();
         ivPlayIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               IntentUtils.openVideoUri( view.getContext(), url );
            }
         });

      } else {
         // A null message leaves the view blank and only hides the play icon.
         if( message != null ){
            ImageLoader.loadImageWithError( getActivity(),  glideTarget, photoView, message.getUrl(), R.drawable.img_album_noimage );
         }
         ivPlayIcon.setVisibility(View.GONE);
      }

      return v;
   }

   PhotoView photoView;
   private TextView expiredText;
}
