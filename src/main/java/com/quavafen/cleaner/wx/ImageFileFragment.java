/*
 * Hosts one tab of files of a single type. newInstance packs the type and the list into arguments,
 * and onCreate unpacks them. onCreateView builds the adapter and picks a linear or 3-column grid
 * layout that matches the adapter's view types. onViewCreated then hands the list over. Selection
 * changes from the adapter are copied to mIsSelectAll and forwarded to CleanDetailActivity. The
 * public select and delete methods check for a null adapter, because the adapter exists only after
 * onCreateView.
 */
package com.quavafen.cleaner.wx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.ImageFileInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageFileFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private ImageFileAdapter mImageFileAdapter;
    private View mEmptyView;

    private static final String ARG_TYPE = "type";
    private static final String ARG_DATA = "data";

    private int mType;
    private ArrayList<ImageFileInfo> mData;

    /**
     * Last value reported by the adapter's listener; it stays false until the first selection
     * change.
     */
    private boolean mIsSelectAll;

    public static ImageFileFragment newInstance(int type, ArrayList<ImageFileInfo> mDatas) {
        ImageFileFragment fragment = new ImageFileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // The list travels as a Serializable, so ImageFileInfo entries must be serializable to fit
        // into the Bundle.
        args.putSerializable(ARG_DATA, mDatas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mData = (ArrayList<ImageFileInfo>) getArguments().getSerializable(ARG_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_file, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEmptyView = view.findViewById(R.id.emptyView);
        mImageFileAdapter = new ImageFileAdapter(getActivity(), mType);
        mImageFileAdapter.setOnSelectAllListener(new ImageFileAdapter.OnSelectAllListener() {
            @Override
            public void onDataChanged(boolean isAll) {
                mIsSelectAll = isAll;
                // Forwards the change only when the host is a CleanDetailActivity; any other host
                // just updates the local flag.
                if (getActivity() != null && getActivity() instanceof CleanDetailActivity) {
                    ((CleanDetailActivity) getActivity()).onSelectChange(isAll);
                }
                // After a deletion the listener runs with the shrunk list, so this is where the
                // empty view reappears once the last row is gone.
                if (mImageFileAdapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        });
        // Uses the same type test as getItemViewType, so rows get a linear list and cells a
        // 3-column grid.
        if (mType == 3 || mType == 5) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        }
        mRecyclerView.setAdapter(mImageFileAdapter);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter keeps this same list, so deletions in the adapter also shrink mData.
        mImageFileAdapter.setData(mData);
        if (mData.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public boolean isSelectAll() {
        return mIsSelectAll;
    }

    public List<ImageFileInfo> getSelectList() {
        if (mImageFileAdapter != null) {
            return mImageFileAdapter.getSelectDatas();
        } else {
            return new ArrayList<>();
        }
    }

    public void deleteSelectFiles() {
        if (mImageFileAdapter != null) {
            // With nothing selected a toast is shown and no deletion starts.
            if (mImageFileAdapter.getSelectDatas().size() == 0) {
                Toast.makeText(getActivity(), "没有选择任何图片", Toast.LENGTH_SHORT).show();
                return;
            }
            mImageFileAdapter.deleteSelectFiles();
        }
    }

    public long getSelectSize() {
        long totalSize = 0;
        if (mImageFileAdapter != null) {
            // Sums the current on-disk lengths on the calling thread. A selected file that no
            // longer exists adds 0.
            for (int i = 0; i < mImageFileAdapter.getSelectDatas().size(); i++) {
                totalSize += mImageFileAdapter.getSelectDatas().get(i).getFile().length();
            }
        }
        return totalSize;
    }

    /**
     * true selects every entry and false clears the selection; both end by telling the listener.
     */
    public void selectAll(boolean isSelect) {
        if (mImageFileAdapter == null) {
            return;
        }
        if (isSelect) {
            mImageFileAdapter.selectAll();
        } else {
            mImageFileAdapter.unselectAll();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
