/*
 * Holds a row for MultiTypeAdapter, looking up its title, layout, thumbnail and icon views once at
 * construction and attaching one click handler that receives the adapter and this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.ClickHandler;

public final class RecyclerItemHolder extends  RecyclerView.ViewHolder {

   public final  MultiTypeAdapter owner;
 
  public final  ConstraintLayout layout;
   public final  ImageView thumbnail;

    public final  AppCompatImageView icon;

   public final   AppCompatTextView titleView;

    public RecyclerItemHolder( MultiTypeAdapter owner2, View view) {
        super(view);
        this.owner = owner2;
        // findViewById returns null for an absent ID, so these fields can be null, and a view of
        // another type makes the cast throw.
        View findViewById = view.findViewById(2131363240);
        this.titleView = (AppCompatTextView) findViewById;
        this.layout = view.findViewById(2131362564);
        this.thumbnail = view.findViewById(2131362353);
        this.icon = view.findViewById(2131362419);
        view.setOnClickListener(new ClickHandler(11, owner2, this));
    }

   
}
