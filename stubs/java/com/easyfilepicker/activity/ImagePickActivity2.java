// Stand-in for easyfilepicker (com.easyfilepicker): the picker's second entry, used by the profile-picture
// creator; it picks the same way as ImagePickActivity.
package com.easyfilepicker.activity;

public class ImagePickActivity2 extends ImagePickActivity {
}
