/*
 * Row holder that looks up the title view once, when the row is created, so each later bind only
 * sets text on the kept reference.
 */
package app.josh.content;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.id_title);
    }

}
