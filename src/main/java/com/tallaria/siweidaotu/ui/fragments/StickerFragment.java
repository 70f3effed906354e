/*
 * Builds a paged sticker picker for one sticker category. The category index comes from the
 * fragment arguments, and the sticker file list is read from the assets folder
 * stickers/type(index+1). The paths are cut into pages of eight, each shown by its own
 * StickerSonFragment inside a ViewPager with a page indicator. The listener stored through
 * setCallBackListener is handed to the first page during initView and to each page as it is
 * selected. It must therefore be set before the view is initialised for the first page to receive
 * it.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelFragment;
import com.tallaria.siweidaotu.databinding.FragmentStickerBinding;
import com.tallaria.siweidaotu.ui.adapter.FragmentAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StickerFragment extends BaseNoModelFragment<FragmentStickerBinding> {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Zero-based category; the asset folder number is one higher.
     */
    private int index;
    /**
     * Asset-relative paths such as stickers/type1/name, in the order the asset listing returned
     * them.
     */
    private List<String> stickers=new ArrayList<>();
    private StickerSonFragment.CallBackListener callBackListener;
    private List<BaseNoModelFragment> fragments=new ArrayList<>();
    /**
     * Number of eight-sticker pages.
     */
    private int total;

    public StickerFragment() {
        index=0;
    }


    public static StickerFragment newInstance(int param1) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sticker;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_PARAM1);
        }
        AssetManager am = getActivity().getAssets();
        try {
            // For index 0 this lists stickers/type1. On an IOException the list stays as filled so
            // far and paging continues with it.
            String[] name = am.list("stickers/type"+(index + 1));//获取assets目录下的所有文件及目录名
            for (int j = 0; j < name.length; j++) {
                stickers.add("stickers/type"+(index + 1)+"/"+name[j]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Example: 17 stickers give 17/8.0 = 2.125, which rounds up to 3 pages. No stickers gives
        // 0 pages.
        total= (int) Math.ceil(stickers.size()/8.0);//不到一页也算一页

        // Page i takes positions (i-1)*8 up to but excluding i*8. The size check trims the last
        // page, so with 17 stickers page 3 holds only position 16.
        for(int i=1;i<=total;i++){
            List<String> list=new ArrayList<>();
            int limitStart=(i*8)-8;
            int limitEnd=i*8;
            for(int j=limitStart;j<limitEnd;j++){
                if(j<stickers.size()){
                    list.add(stickers.get(j));
                }
            }
            StickerSonFragment fragment= StickerSonFragment.newInstance(list);
            fragments.add(fragment);
        }

        FragmentAdapter adapter=new FragmentAdapter(getChildFragmentManager(),fragments);
        binding.stickerViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page retained while swiping, so pages are
        // not rebuilt.
        binding.stickerViewPager.setOffscreenPageLimit(total);

        ((StickerSonFragment)fragments.get(0)).setCallBackListener(callBackListener);
        // Selecting a page passes the current listener to that page's fragment and moves the
        // indicator to match.
        binding.stickerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ((StickerSonFragment)fragments.get(i)).setCallBackListener(callBackListener);
                binding.indicator.setSelectedPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The indicator gets one dot per page and starts on the first.
        binding.indicator.initIndicator(fragments.size());
        binding.indicator.setSelectedPage(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only read in initView and on page selection, so a later change reaches already-shown pages
     * only when they are selected again.
     */
    public void setCallBackListener(StickerSonFragment.CallBackListener callBackListener){
        this.callBackListener=callBackListener;
    }
}
