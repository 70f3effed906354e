/*
 * Shows a bottom-anchored dialog that holds three StickerFragment pages in a ViewPager, with three
 * group images acting as tabs. Tapping an image switches the page, and each page change marks the
 * matching image as selected. The listener stored by setCallbackListener is handed to a page when
 * the page is created and again each time it is selected. The back and outside-touch handlers also
 * call it.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelFragment;
import com.tallaria.siweidaotu.databinding.DialogBottomStickerBinding;
import com.tallaria.siweidaotu.dialog.OutsideClickDialog;
import com.tallaria.siweidaotu.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerDialogFragment extends DialogFragment implements View.OnClickListener {

    private DialogBottomStickerBinding binding;
    /**
     * Filled in initViewPager and indexed by page position in onPageSelected.
     */
    private List<BaseNoModelFragment> fragments = new ArrayList<>();
    private StickerSonFragment.CallBackListener callbackListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set in onStart instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_bottom_sticker, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: anchors the window at the bottom, sets the slide animation, and
        // sizes it to full width and content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private void initViewPager() {
        // Builds pages 0, 1 and 2, matching the three group images and the three cases in onClick
        // and selectGroup.
        for (int i = 0; i < 3; i++) {
            StickerFragment stickerFragment = StickerFragment.newInstance(i);
            stickerFragment.setCallBackListener(callbackListener);
            fragments.add(stickerFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 keeps every page alive while the others are shown, so pages are not rebuilt
        // when swiping back.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
        // The first image is marked by hand because setting the initial item does not reach the
        // page change listener added below.
        selectGroup(0);
        ((StickerFragment) fragments.get(0)).setCallBackListener(callbackListener);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((StickerFragment) fragments.get(position)).setCallBackListener(callbackListener);
                selectGroup(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.setMyClick(this);
    }

    public void setCallbackListener(StickerSonFragment.CallBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.groupImage1:
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.groupImage2:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.groupImage3:
                binding.viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three images first, then marks the one for index 0 to 2; any other index leaves
     * none selected.
     */
    private void selectGroup(int i) {
        binding.groupImage1.setSelected(false);
        binding.groupImage2.setSelected(false);
        binding.groupImage3.setSelected(false);
        switch (i) {
            case 0:
                binding.groupImage1.setSelected(true);
                break;
            case 1:
                binding.groupImage2.setSelected(true);
                break;
            case 2:
                binding.groupImage3.setSelected(true);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses a dialog that reports back presses and outside touches to the listeners below
        // instead of closing on its own.
        final OutsideClickDialog dialog = new OutsideClickDialog(requireContext(), getTheme());
        dialog.setOnBackClickListener(new OutsideClickDialog.OnbBackClickListener() {
            @Override
            public boolean consumeBackClick() {
                // Back is always consumed. Without a listener the press does nothing; with one,
                // the listener is told first and then the dialog closes.
                if (callbackListener != null) {
                    callbackListener.dismissDialog();
                    dismiss();
                }
                return true;
            }
        });
        dialog.setOnOutsideClickListener(new OutsideClickDialog.OnOutsideClickListener() {
            @Override
            public boolean consumeOutsideClick() {
                // Same rule as for back: the touch is always consumed, and the dialog closes only
                // when a listener is set.
                if (callbackListener != null) {
                    callbackListener.dismissDialog();
                    dismiss();
                }
                return true;
            }
        });
        return dialog;
    }
}
