// Stand-in for ImagePicker's image source choice (not served by the registry): where ImagePickerActivity takes
// the image from, passed as the "extra.image_provider" extra.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
