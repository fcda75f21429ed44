/*
 * Shows stored points as a scrolling list, one row per Points entry giving its name, northing,
 * easting, latitude, longitude, CM, zone and datum. The adapter and every row holder share one
 * list reference from the constructor. Tapping a row opens a confirmation dialog; choosing Yes
 * deletes that point through DatabaseHelper, removes it from the shared list and tells the
 * adapter, so the item count and the screen stay in step.
 */
package com.miderex.administrator.convertcoordinates;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {

    ArrayList<Points> arrayList = new ArrayList<>();
    Context ctx;
    DatabaseHelper myDb;
    String id;
    android.support.v7.widget.RecyclerView.Adapter adapter;
    SQLiteDatabase sqLiteDatabase;


    //Constructor
    public RecyclerAdapter(ArrayList<Points> arrayList, Context ctx) {
        // The list is kept by reference, not copied, so removals made by a holder change what
        // getItemCount reports.
        this.arrayList = arrayList;
        this.ctx = ctx;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        // Passing the adapter's own list lets the click handler index and remove from the same
        // data the adapter binds.
        RecyclerViewHolder holder = new RecyclerViewHolder(v, ctx, arrayList);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // The position comes from the RecyclerView and must be within 0 to size minus 1 of the
        // current list.
        Points points = arrayList.get(position);
        holder.textViewRptname.setText("Pt Name: " + points.getPtname());
        holder.textViewRnorthing.setText("N: " + String.valueOf(points.getNorthing()));
        holder.textViewReasting.setText("E: " + String.valueOf(points.getEasting()));
        holder.textViewRlatitude.setText("Lat: " + points.getLatitude());
        holder.textViewRlongitude.setText("Long: " + points.getLongitude());
        holder.textViewRcm.setText("CM: " + points.getCm());
        holder.textViewRzone.setText("Zone: " + points.getZone());
        holder.textViewRdatum.setText("Datum: " + points.getDatumname());
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Only sends notifications and does not touch the list, so the caller must already have
     * removed the item at this position.
     */
    public void refresh(int position) {

        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ArrayList<Points> arrayList = new ArrayList<>();
        Context ctx;
        TextView textViewRptname, textViewRnorthing, textViewReasting, textViewRlatitude, textViewRlongitude, textViewRcm, textViewRzone, textViewRdatum;


        public RecyclerViewHolder(View v, Context ctx, ArrayList<Points> arrayList) {
            super(v);
            this.arrayList = arrayList;
            this.ctx = ctx;
            v.setOnClickListener(this);
            textViewRptname = (TextView) v.findViewById(R.id.textViewRptname);
            textViewRnorthing = (TextView) v.findViewById(R.id.textViewRnorthing);
            textViewReasting = (TextView) v.findViewById(R.id.textViewReasting);
            textViewRlatitude = (TextView) v.findViewById(R.id.textViewRlatitude);
            textViewRlongitude = (TextView) v.findViewById(R.id.textViewRlongitude);
            textViewRcm = (TextView) v.findViewById(R.id.textViewRcm);
            textViewRzone = (TextView) v.findViewById(R.id.textViewRzone);
            textViewRdatum = (TextView) v.findViewById(R.id.textViewRdatum);
        }

        @Override
        public void onClick(View v) {

            // Taken at tap time and held as final so the dialog's Yes handler removes the same
            // index the user tapped.
            final int position = getAdapterPosition();
            // A row that is being removed has no position any more.
            if (position == RecyclerView.NO_POSITION) return;
            Points points = arrayList.get(position);
            // The numeric point id is turned into a string because that is the form
            // deletePointData takes.
            final String id = String.valueOf(points.getPtid());
            final String PointName = points.getPtname();

            new AlertDialog.Builder(ctx)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Delete this Point from Database?")
                    .setMessage("Do you really want to delete Point " + PointName + " permanently?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            DatabaseHelper myDb = new DatabaseHelper(ctx);
                            Integer deletedRow = myDb.deletePointData(id);
                            // The list must shrink before notifyItemRemoved, since the
                            // RecyclerView checks getItemCount right after. For example, deleting
                            // index 1 of 5 leaves 4 items.
                            arrayList.remove(position);
                            notifyItemRemoved(position);
                            // Rows after the deleted one move up by one, so the row at 2 becomes
                            // 1. Rebinding from the deleted position onward refreshes what they
                            // show.
                            notifyItemRangeChanged(position, arrayList.size());
                            // The row is gone from the list either way, and the toast reports only
                            // the database's count of deleted rows.
                            if (deletedRow > 0)
                                Toast.makeText(ctx, "Point Deleted Permanently", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(ctx, "No Point Deleted", Toast.LENGTH_SHORT).show();

                            // Closes the helper made just for this delete, since a new one is
                            // created on every confirmation.
                            myDb.close();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }
}
