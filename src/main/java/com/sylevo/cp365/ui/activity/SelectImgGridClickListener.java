/*
 * Handles the grid screen's two header buttons. The left one finishes the screen. The right one
 * opens ImageBrowser with the paths of the selected images, the select type and the original flag,
 * started for a result so SelectImgGridViewActivity.onActivityResult can pass the outcome back.
 * With nothing selected it only shows a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MediaChooserUtil;

import java.util.ArrayList;

class SelectImgGridClickListener implements View.OnClickListener {
  final SelectImgGridViewActivity activity;

  SelectImgGridClickListener(SelectImgGridViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.top_layout_left_view:
        activity.finish();
        break;
      case R.id.whisper_mainactivity_top_right_tv:

        if (activity.selectedImages.size() > 0) {
          Intent intent = new Intent(activity, ImageBrowser.class);
          ArrayList<String> temp = new ArrayList<String>();
          // Paths are copied in selection order, because selectedImages appends each image as it
          // is tapped.
          for (SelectImgGridViewActivity.ImageVO vo : activity.selectedImages) {
            temp.add(vo.path);
          }
          intent.putExtra("img_list", temp);
          intent.putExtra(MediaChooserUtil.KEY_SELECT_TYPE, activity.selectType);
          intent.putExtra("isNeedOriginal", activity.isNeedOriginal());
          activity.startActivityForResult(intent, 36);
        } else {
          activity.showToast("请选择图片");
        }
        break;
      default:
        break;

    }
  }

}
