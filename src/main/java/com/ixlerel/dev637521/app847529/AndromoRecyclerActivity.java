/*
 * Builds a list of the app's other screens when created. Each class name from getActivityClasses()
 * is resolved against the package, the current screen is skipped, and names the package manager
 * doesn't know are dropped. The parallel screens and labels lists feed a RecyclerView adapter, and
 * a row tap calls onItemClick with that row's position, which opens the screen through Navigator.
 */
package com.ixlerel.dev637521.app847529;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's other screens from getActivityClasses(), each under its manifest label; a tap
 * opens that screen.
 */
public abstract class AndromoRecyclerActivity extends AndromoActivity implements ItemClickListener {
    /**
     * Kept index-aligned with labels: an entry goes into both lists or neither, so position n
     * names the same screen in each.
     */
    final List<ComponentName> screens = new ArrayList<>();
    final List<CharSequence> labels = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.dashboard_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first because it calls setLayout, so the recycler view exists before
        // findViewById below.
        super.onCreate(savedInstanceState);
        PackageManager packageManager = getPackageManager();
        for (String className : getActivityClasses()) {
            ComponentName screen = new ComponentName(this, getPackageName() + "." + className);
            // Skips this screen itself, so a screen listed in its own array doesn't link to
            // itself.
            if (screen.getClassName().equals(getClass().getName())) {
                continue;
            }
            try {
                // The label is read before the screen is added, so when the lookup throws, neither
                // list grows and they stay aligned.
                labels.add(packageManager.getActivityInfo(screen, 0).loadLabel(packageManager));
                screens.add(screen);
            } catch (PackageManager.NameNotFoundException e) {
                // not a screen of this app: left out
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than bind time, so it stays
                        // right after the list changes. It can be NO_POSITION while the row is
                        // being removed.
                        onItemClick(holder.getAdapterPosition());
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(labels.get(position));
            }

            @Override
            public int getItemCount() {
                return screens.size();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Drops a tap on a row that no longer has a position, which would otherwise index the list
        // with -1.
        if (position != RecyclerView.NO_POSITION) {
            Navigator.open(this, new Intent().setComponent(screens.get(position)));
        }
    }
}
