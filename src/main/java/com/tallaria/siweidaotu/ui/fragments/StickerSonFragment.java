/*
 * Shows one page of stickers as a four-column grid. The asset paths arrive as a string list in the
 * fragment arguments, and each path is decoded into a Bitmap wrapped in a StickerBean. The beans
 * feed a data-binding RecyclerView adapter, with this fragment as its click listener. A tap
 * converts the tapped bitmap to a byte array with FileUtils and passes it to the CallBackListener,
 * if one is set. The parent pager supplies that listener.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseNoModelFragment;
import com.tallaria.siweidaotu.bean.StickerBean;
import com.tallaria.siweidaotu.databinding.FragmentStickerSonBinding;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.GridSpacingItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StickerSonFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StickerSonFragment extends BaseNoModelFragment<FragmentStickerSonBinding> implements OnItemClickListener<StickerBean> {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Paths copied from the arguments; positions match the stickers list.
     */
    private List<String> stickerPaths = new ArrayList<>();
    /**
     * One bean per path, in the same order.
     */
    private List<StickerBean> stickers=new ArrayList<>();
    private BaseDBRVAdapter adapter;
    private StickerSonFragment.CallBackListener callBackListener;

    public StickerSonFragment() {

    }


    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the cast
     * throws.
     */
    public static StickerSonFragment newInstance(List<String> param1) {
        StickerSonFragment fragment = new StickerSonFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PARAM1, (ArrayList<String>) param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sticker_son;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            stickerPaths.addAll(getArguments().getStringArrayList(ARG_PARAM1));
        }
        for(String name:stickerPaths){
            StickerBean bean=new StickerBean();
            // If opening or decoding fails, the bean keeps a null bitmap but is still added, so
            // grid positions stay aligned with the paths.
            bean.setBitmap(getImageFromAssetsFile(name));
            stickers.add(bean);
        }
        adapter=new BaseDBRVAdapter<>(stickers,R.layout.item_sticker_adapter_view, BR.sticker);
        // Four columns, matching the span count given to the spacing decoration.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),4);
        GridSpacingItemDecoration decoration=new GridSpacingItemDecoration(4,5,false);
        binding.stickerRecyclerView.setLayoutManager(manager);
        binding.stickerRecyclerView.addItemDecoration(decoration);
        binding.stickerRecyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the path relative to the app's assets. Returns null when the file cannot be opened or
     * BitmapFactory cannot decode it.
     */
    public Bitmap getImageFromAssetsFile(String fileName){
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    public void onItemClick(StickerBean model, int index) {
        // Taps before a listener is attached are ignored.
        if(callBackListener!=null)
            callBackListener.selectSticker(FileUtils.bitmapToByte(model.getBitmap()));
    }

    @Override
    public boolean onItemLongClick(StickerBean model, int index) {
        // Long presses are not handled and report false.
        return false;
    }

    /**
     * Callbacks to the host of the sticker picker; selectSticker receives the chosen sticker's
     * bitmap as bytes.
     */
    public interface CallBackListener{
        void dismissDialog();
        void selectSticker(byte[] bytes);
    }

    public void setCallBackListener(CallBackListener callBackListener){
        this.callBackListener=callBackListener;
    }
}
