/*
 * Shows a list of SpeedRecord rows in a RecyclerView: distance in metres, when the test ran,
 * network type, and download and upload speeds. The adapter keeps the caller's list itself rather
 * than a copy, so later changes appear once the caller notifies the adapter. On every bind, the
 * row's margins are reset according to its position. The first row gets none, the last row gets
 * 10dp above and below, and every other row gets 10dp above only.
 */
package com.example.flow.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.flow.R;
import com.example.flow.bean.SpeedRecord;
import com.imusic.ringshow.accessibilitysuper.guide.PermissionRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NearbySpeedAdapter extends RecyclerView.Adapter<NearbySpeedAdapter.SpeedViewHolder> {

    private ArrayList<SpeedRecord> speedList;

    public NearbySpeedAdapter(ArrayList<SpeedRecord> speedList) {
        super();
        this.speedList = speedList;
    }

    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View speedItem = inflater.inflate(R.layout.nearby_speed_item,parent,false);
        return new SpeedViewHolder(speedItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
        Log.d("ZHU", "onBindViewHolder: " + position);
        // Position 0 is tested first, so a single-item list, whose last index is also 0, gets zero
        // margins rather than the last-row margins.
        if(position == 0){
            Log.d("ZHU", "onBindViewHolder: ZERO!!!");
            holder.setTopMargin(0);
            holder.setBottomMargin(0);
        }
        else if(position == speedList.size() - 1){
            holder.setTopMargin(10);
            holder.setBottomMargin(10);
        }
        else{
            holder.setTopMargin(10);
            holder.setBottomMargin(0);
        }
        // The margins are set before binding the text, and they are set on every bind because
        // recycled holders keep the margins of their previous position.
        SpeedRecord speedRecord = speedList.get(position);
        holder.distanceView.setText(speedRecord.getDistance() + "m");

        Date time = speedRecord.getTime();
        // Both formatters use the default locale. They are rebuilt on each bind.
        SimpleDateFormat sdf_1 = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdf_2 = new SimpleDateFormat("HH:mm");
        // A record younger than five minutes (300000 ms) shows a fixed short label instead of a
        // date.
        if( (new Date().getTime() - time.getTime()) < 5 * 60 * 1000){
            holder.timeView.setText("刚才");
        }
        else{
            // This shows the month-day and the time on two lines. "HH" is a 24-hour hour field.
            holder.timeView.setText(sdf_1.format(time)+ "\n" + sdf_2.format(time));
        }

        holder.netTypeView.setText(speedRecord.getNetType());

        // Speeds are shown with two decimals and the unit on a second line. "%.2f" follows the
        // default locale, so the decimal separator can be a comma.
        holder.downloadSpeedView.setText(String.format("%.2f",speedRecord.getDownloadSpeed()) + "\nMB/s");
        holder.uploadSpeedView.setText(String.format("%.2f",speedRecord.getUploadSpeed()) + "\nMB/s");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return (speedList == null) ? 0 : speedList.size();
    }

    /**
     * Holds the five text views looked up once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    class SpeedViewHolder extends RecyclerView.ViewHolder{
        TextView distanceView;
        TextView timeView;
        TextView netTypeView;
        TextView downloadSpeedView;
        TextView uploadSpeedView;
        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            distanceView = itemView.findViewById(R.id.distance_tv);
            timeView = itemView.findViewById(R.id.time_tv);
            netTypeView = itemView.findViewById(R.id.nettype_tb);
            downloadSpeedView = itemView.findViewById(R.id.download_speed_tv);
            uploadSpeedView = itemView.findViewById(R.id.upload_speed_tv);
        }
        /**
         * Converts the dp value to pixels with dip2px and replaces only the top margin, keeping
         * the other three. Because of this, setTopMargin and setBottomMargin can be called in
         * either order. Nothing changes when the root has no layout params.
         */
        public void setTopMargin(int topMargin){
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getRootView().getLayoutParams();
            if(mlp != null){
                mlp.setMargins(mlp.leftMargin,
                        PermissionRequestBuilder.dip2px(itemView.getContext(),topMargin),
                        mlp.rightMargin,
                        mlp.bottomMargin);
            }
        }
        /**
         * Mirror of setTopMargin: it replaces only the bottom margin, converted from dp, and
         * leaves the other three margins as they were.
         */
        public void setBottomMargin(int bottomMargin){
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getRootView().getLayoutParams();
            if(mlp != null){
                mlp.setMargins(mlp.leftMargin,
                        mlp.topMargin,
                        mlp.rightMargin,
                        PermissionRequestBuilder.dip2px(itemView.getContext(),bottomMargin));
            }
        }
    }
}
