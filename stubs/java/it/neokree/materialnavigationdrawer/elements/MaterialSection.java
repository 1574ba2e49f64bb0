/*
 * Stand-in for the MaterialNavigationDrawer library: one drawer row (icon and title) that shows a
 * fragment when clicked.
 */
package it.neokree.materialnavigationdrawer.elements;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

public class MaterialSection {
    private final String title;
    private final String key;
    private final Fragment target;
    private final LinearLayout view;
    private final ImageView icon;
    private final TextView text;

    public MaterialSection(final MaterialNavigationDrawer drawer, String title, String key, int icon, Fragment target) {
        this.title = title;
        this.key = key;
        this.target = target;
        float density = drawer.getResources().getDisplayMetrics().density;
        view = new LinearLayout(drawer);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        this.icon = new ImageView(drawer);
        this.icon.setImageResource(icon);
        view.addView(this.icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        text = new TextView(drawer);
        text.setText(title);
        text.setPadding((int) (16 * density), 0, 0, 0);
        view.addView(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.onClick(MaterialSection.this);
            }
        });
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getTarget() {
        return target;
    }

    public View getView() {
        return view;
    }

    public void setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public MaterialSection setSectionColor(int color) {
        text.setTextColor(color);
        return this;
    }
}
