package com.sylevo.cp365.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylevo.cp365.util.CommonContract;

import java.io.File;

/**
 * Handles the ID card photo source dialog: item 0 takes a photo as request 10, and item 1 picks
 * one as request 11. Both results end up in PIC_DIR under a fresh idCardFileName.
 */
class CompleteInfoStep1Fragment$3 implements DialogInterface.OnClickListener {
  final CompleteInfoStep1Fragment fragment;

  CompleteInfoStep1Fragment$3(CompleteInfoStep1Fragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The camera writes to this file, and the gallery result is saved under the same name.
    this.fragment.idCardFileName = System.currentTimeMillis() + ".jpg";
    File dir = new File(CommonContract.PIC_DIR);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    switch (which) {
    case 0:
      Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, this.fragment.idCardFileName)));
      this.fragment.startActivityForResult(cameraIntent, 10);
      break;
    case 1:
      Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      this.fragment.startActivityForResult(pickIntent, 11);
      break;
    default:
      break;
    }
  }
}
