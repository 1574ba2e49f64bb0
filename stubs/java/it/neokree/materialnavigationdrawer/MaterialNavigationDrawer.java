/*
 * Stand-in for the MaterialNavigationDrawer library (no registry serves it here): an
 * AppCompatActivity whose content is a DrawerLayout, with a header view, the sections and
 * dividers in the drawer, and the chosen section's fragment in the content. The first section
 * added shows at start; a section click shows its fragment and closes the drawer; home toggles it.
 */
package it.neokree.materialnavigationdrawer;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public abstract class MaterialNavigationDrawer extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private LinearLayout drawer;
    private LinearLayout sectionsView;
    private FrameLayout content;
    private final List<MaterialSection> sections = new ArrayList<>();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = new DrawerLayout(this);
        content = new FrameLayout(this);
        content.setId(View.generateViewId());
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        sectionsView = new LinearLayout(this);
        sectionsView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(sectionsView);
        drawer.addView(scroll);
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams(
                (int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = GravityCompat.START;
        drawerLayout.addView(drawer, drawerParams);
        setContentView(drawerLayout);
        init(savedInstanceState);
    }

    public void setDrawerHeaderCustom(View view) {
        drawer.addView(view, 0);
    }

    public void setDrawerBackgroundColor(int color) {
        drawer.setBackgroundColor(color);
    }

    public MaterialSection newSection(String title, String key, int icon, Fragment target) {
        return new MaterialSection(this, title, key, icon, target);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        sectionsView.addView(section.getView());
        if (sections.size() == 1) {
            show(section);
        }
    }

    public void addDivisor() {
        View line = new View(this);
        line.setBackgroundColor(0xFFB1B1B1);
        sectionsView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public List<MaterialSection> getSectionList() {
        return sections;
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(drawer);
    }

    public void onClick(MaterialSection section) {
        show(section);
        closeDrawer();
    }

    private void show(MaterialSection section) {
        setTitle(section.getTitle());
        getFragmentManager().beginTransaction().replace(content.getId(), section.getTarget()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(drawer)) {
                closeDrawer();
            } else {
                drawerLayout.openDrawer(drawer);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
