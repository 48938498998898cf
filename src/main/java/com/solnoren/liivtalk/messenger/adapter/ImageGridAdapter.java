/*
 * Backs a photo-picker grid for one image directory at a time and tracks the picks in two places:
 * the selected flag and count on each ImageModel, and pathMap, which maps an adapter position to a
 * file path in pick order. setCurrentDirectoryIndex and setPhotoDirectories swap in a directory's
 * image list and then reset or rebuild that state. onBindViewHolder draws each cell and wires its
 * tap handlers. The badge on a selected cell is its count, a 1-based pick order that is renumbered
 * when an earlier pick is removed. Picks reach the host through getSelectedPhotoPaths, the
 * item-selected listener or the detail-screen request built from pathMap.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerDetailFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ImageDirectoryModel;
import com.solnoren.liivtalk.messenger.model.messenger.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;
import unnamed.IntentUtils;

public class ImageGridAdapter extends RecyclerViewBaseAdapter {
  /**
   * All known directories; currentDirectoryIndex picks the one whose images form the adapter list.
   */
  protected List<ImageDirectoryModel> photoDirectories;
  public int currentDirectoryIndex = 0;
  private boolean showVideo = false;
  /**
   * Position-to-path map of the current picks. LinkedHashMap keeps insertion order, so values()
   * come out in the order the user picked them. Keys are positions in the current list, so the map
   * is cleared or rebuilt whenever that list is replaced.
   */
  private LinkedHashMap<Integer, String> pathMap = new LinkedHashMap<>();
  /**
   * Upper limit on picks; a value of 1 switches the tap handler into replace-the-previous-pick
   * mode.
   */
  private int maxSelect;
  private Context mContext;
  
  public ImageGridAdapter(Context context, ChatScreenContext chatScreenContext,
                          List<ImageDirectoryModel> directories, int maxSelect) {
    super(context, chatScreenContext);
    this.mContext = context;
    this.photoDirectories = directories;
    this.maxSelect = maxSelect;
  }
  
  /**
   * Returns a new list of pathMap's paths in pick order, so callers can change it without touching
   * the adapter's state.
   */
  public ArrayList<String> getSelectedPhotoPaths() {
    ArrayList<String> paths = new ArrayList<>();
    return new ArrayList<>(pathMap.values());
  }
  
  /**
   * Scans the whole current list and collects the flagged models in list order, not pick order;
   * every item must be an ImageModel for getAt to hand it back.
   */
  public ArrayList<ImageModel> getSelectedPhotos() {
    ArrayList<ImageModel> paths = new ArrayList<>();
    int count = getItemCount();
    for (int i = 0; i < count; i++) {
      ImageModel model = getAt(i, ImageModel.class);
      if (model.isSelected()) {
        paths.add(model);
      }
    }
    return paths;
  }

  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    ImageModel model = getAt(position, ImageModel.class);
    ImageView ivPhoto = mHolder.get(R.id.iv_photo);
    TextView vSelected = mHolder.get(R.id.v_selected);
    ImageView choose = mHolder.get(R.id.v_choose);
    RelativeLayout video = mHolder.get(R.id.wrapperVideo);
    
    // Loads the thumbnail from the local file, with the no-image drawable as placeholder.
    ImageLoader.loadFile(mContext, ivPhoto, new File(model.getPath()),  R.drawable.img_album_noimage, 10010);
    vSelected.setSelected(model.isSelected());
    choose.setSelected(model.isSelected());
    
    // The play overlay shows on every cell in video mode and on none in photo mode.
    video.setVisibility(showVideo ? View.VISIBLE : View.GONE);
    
    
    vSelected.setSelected(model.isSelected());
    // A selected cell shows its pick order as the badge, e.g. "2" for the second pick; an
    // unselected cell gets empty text so a reused view loses its old number.
    if(vSelected.isSelected()){
      vSelected.setText(""+model.getCount());
    } else {
      vSelected.setText("");
    }

    vSelected.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The pick count is taken before this tap changes anything, so the limit toast also
        // appears when the tap is a deselect at the limit.
        ArrayList<ImageModel> selected = getSelectedPhotos();
        if(selected.size()>= maxSelect) {
          Toast.makeText(mContext, String.format(mContext.getString(R.string.image_limit_selected_msg), maxSelect),
              Toast.LENGTH_LONG).show();
        }

        // Selecting a new item at the limit is refused when maxSelect is above 1. With maxSelect
        // of 1 the single existing pick is cleared first, so this tap replaces it.
        if(model.isSelected() == false && selected.size()>= maxSelect){
          if(maxSelect > 1) {
            return;
          } else if(selected.size() == 1){

            // single-select mode: drop the previous selection before selecting this one
            int count = getItemCount();
            // Stops at the first flagged model, the only one under a limit of 1. selected is
            // refreshed to empty, so the new pick below gets count 1.
            for (int i = 0; i < count; i++) {
              ImageModel model = getAt(i, ImageModel.class);
              if (model.isSelected()){
                model.setSelected(false);
                pathMap.remove(i);
                selected = getSelectedPhotos();
                notifyItemChanged(i);
                break;
              }

            }

          }
        }


        // On select, the count is one past the existing picks (with two picked it becomes 3), and
        // only this cell is redrawn.
        boolean selected1 = !model.isSelected();
        model.setSelected(selected1);
        if (model.isSelected()) {
          int newCount = selected.size() + 1;
          model.setCount(newCount);
          notifyItemChanged(position);
        } else {
  
          // On deselect, every later pick moves down by one: removing pick 2 of 1, 2, 3 turns 3
          // into 2. The whole list is redrawn because any cell's badge may have changed.
          int deletedCount = model.getCount();
          for (int i = 0; i < getItemCount(); i++) {
            ImageModel subModel = getAt(i, ImageModel.class);
            if (subModel.getCount() > deletedCount) {
              subModel.setCount(subModel.getCount() - 1);
            }
          }
          model.setCount(0);
          
          notifyDataSetChanged();
        }
        
        // pathMap follows the toggle by position: a present key means this tap deselected, an
        // absent key means it selected.
        if (pathMap.containsKey(position)) {
          pathMap.remove(position);
        } else {
          ImageModel mModel = getAt(position, ImageModel.class);
          pathMap.put(position, mModel.getPath());
        }
        
        // The listener is told only after both the model flags and pathMap are updated.
        if (mItemSelectedListener != null) {
          mItemSelectedListener.onSelected(model, position);
        }
      }
    });
    
    // Tapping the photo opens the detail pager only in photo mode. The request carries the tapped
    // position, the full list, pathMap and the limit under the key string shown.
    if (!showVideo) {
      ivPhoto.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          apiController.onBundleUpdate("Local8003", ImagePickerDetailFragment.makeRequestDatas(
              position, showVideo, getList(), pathMap, maxSelect));
        }
      });
    }

    video.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // In video mode the overlay hands the file path to IntentUtils to open it.
        IntentUtils.openImageUri(mContext, model.getPath());
      }
    });
  }

  /**
   * Switching directory drops every pick: pathMap is cleared and each image in the new list is
   * unflagged. An out-of-range index still updates currentDirectoryIndex but leaves the old list
   * in place.
   */
  public void setCurrentDirectoryIndex(int index) {
    pathMap.clear();
    currentDirectoryIndex = index;
    if (photoDirectories != null && photoDirectories.size() > index) {
      ArrayList<ImageModel> list = photoDirectories.get(index).getImages();
      if(list != null){
        for(ImageModel m : list){
          m.setSelected(false);
        }
      }
      setList(list);
      notifyDataSetChanged();
    }
    
    
  }
  
  /**
   * Replaces the directory data but keeps the user's picks by path, since pathMap's old positions
   * may not match the new list.
   */
  public void setPhotoDirectories(List<ImageDirectoryModel> photoDirectories) {
    this.photoDirectories = photoDirectories;
    if (photoDirectories != null && photoDirectories.size() > currentDirectoryIndex
 ) {
      ArrayList<ImageModel> list = photoDirectories.get(currentDirectoryIndex).getImages();
      if(list != null){
        for(ImageModel m : list){
          m.setSelected(false);
        }
      }
      setList(list);
      if(pathMap != null && pathMap.size() > 0  && list != null && !list.isEmpty()){

        // restore the previous selection against the new image list
        LinkedHashMap<Integer, String> pathMapNew = new LinkedHashMap<>();

        // Old paths are matched in pick order, so the i-th old pick gets count i+1 and its new
        // position as key. A path no longer present is left out, and later picks keep their
        // numbers: with picks A, B, C and B gone, the result is A=1 and C=3.
        ArrayList<String> list_background = new ArrayList<String>(pathMap.values());
        for(int i = 0  ;i < list_background.size() ; i++){
          for(int j =0  ;  j < list.size() ; j++){
            if(list_background.get(i).equals(list.get(j).getPath())){
              pathMapNew.put(j,list.get(j).getPath());
              list.get(j).setSelected(true);
              list.get(j).setCount(i+1);
              break;
            }
          }
        }
        pathMap.clear();
        pathMap = pathMapNew;

      }

      notifyDataSetChanged();
    }
  }
  /**
   * Only read at bind time, so cells already on screen change once the adapter is refreshed.
   */
  public void setShowVideo(boolean showVideo) {
    this.showVideo = showVideo;
  }
}
