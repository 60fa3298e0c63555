/*
 * Shows one of three fixed drawables under a title, both taken from intent extras: the type extra
 * picks the image, and the title extra fills the toolbar.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;

import app.binding.MineHeaderBinding;
import app.imchat.BaseRepository;
import app.util.StringUtils;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

public class ImageActivity extends BaseActivity<MineHeaderBinding, BaseRepository> {

    public static final String IMAGE_TYPE_EXTRA = "image_type";
    public static final String TITLE_NAME_EXTRA = "title_name";

    /**
     * Values accepted in IMAGE_TYPE_EXTRA; each maps to one drawable in showImageByType.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public MineHeaderBinding createBinding() {
        return MineHeaderBinding.inflate(getLayoutInflater());
    }

    /**
     * Any other value, including the -1 used when the extra is missing, leaves the image view as
     * the layout set it.
     */
    public final void showImageByType(int type) {

        switch (type) {

            case TYPE_FIRST:

                binding.headerImage.setImageResource(R.drawable.h0);
                break;

            case TYPE_SECOND:

                binding.headerImage.setImageResource(R.drawable.i0);
                break;

            case TYPE_THIRD:

                binding.headerImage.setImageResource(R.drawable.j0);
                break;
        }
    }

    public String titleName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);

        titleName = getIntent().getStringExtra(TITLE_NAME_EXTRA);
        // A missing title extra shows as an empty title rather than null.
        binding.toolbar.setTitle(StringUtils.nullToEmpty(titleName));

        int imageType = getIntent().getIntExtra(IMAGE_TYPE_EXTRA, -1);

        showImageByType(imageType);
    }
}
