// Stand-in for ImagePicker's ImagePickerActivity (not served by the registry): it asks the device's camera or
// gallery for one image and returns its Uri as the result's data; code 64 with "extra.error" when none can.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the camera or a gallery picker (any provider but camera counts as gallery) and returns one
 * image Uri; the camera gets no output file, so only its small thumbnail comes back, saved as a
 * cached JPEG. Unlike the library, this stub ignores crop, compress and size limits and shows no
 * chooser for both providers.
 */
public class ImagePickerActivity extends Activity {
    private static final int RESULT_ERROR = 64;
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent request;
        if ("CAMERA".equals(String.valueOf(getIntent().getSerializableExtra("extra.image_provider")))) {
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            String[] mimeTypes = getIntent().getStringArrayExtra("extra.mime_types");
            if (mimeTypes != null && mimeTypes.length > 0) {
                request.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        try {
            startActivityForResult(request, REQUEST_IMAGE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_ERROR, new Intent().putExtra("extra.error", e.getMessage()));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri image = data != null ? data.getData() : null;
        // A camera app that was given no output file returns a small bitmap instead of a Uri.
        Bitmap thumbnail = data != null ? data.getParcelableExtra("data") : null;
        if (image == null && thumbnail != null) {
            File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                image = Uri.fromFile(file);
            } catch (IOException e) {
                setResult(RESULT_ERROR, new Intent().putExtra("extra.error", e.getMessage()));
                finish();
                return;
            }
        }
        if (resultCode == RESULT_OK && image != null) {
            setResult(RESULT_OK, new Intent().setData(image));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
