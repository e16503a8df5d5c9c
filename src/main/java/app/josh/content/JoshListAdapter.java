/*
 * Feeds a list of items to a RecyclerView. Each row is inflated from one layout and wrapped in an
 * ItemViewHolder, binding sets the row's title, and tapping a row starts the reader screen with
 * the row's position, title and subtitle as extras under index, title and title2.
 */
package app.josh.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.Joshmodelclass.JoshContentReadernew;
import com.bravador.joshstatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.bravador.joshstatusapp.R;

import java.util.ArrayList;

public class JoshListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<JoshItem> items = new ArrayList<>();

    public JoshListAdapter(ArrayList<JoshItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.josh_videohelotitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder for this adapter.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.title.setText(items.get(position).title);
        // items.get(position) inside the listener runs at click time, so it reads whatever the
        // list holds at that index then, using the position captured at bind.
        itemHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, JoshContentReadernew.class);
            Bundle extras = new Bundle();
            extras.putInt("index", position);
            extras.putString("title", items.get(position).title);
            extras.putString("title2", items.get(position).subtitle);
            intent.putExtras(extras);
            MainMainActivityoneJosh.instance.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays tied to an item only while the list is not
        // reordered.
        return position;
    }
}
