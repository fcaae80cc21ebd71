/*
 * Keeps each page's path, title, caption and caption visibility in its arguments bundle, so they
 * survive the fragment being recreated. The image loader is handed in through newInstance and is
 * not in the bundle. onCreateView fills the views, then loads the photo: a drawable returned at
 * once is set immediately, and otherwise ImageRequest sets it later if the view still carries the
 * same path tag.
 */
package com.ixlerel.dev637521.app847529;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, its title and its caption.
 */
public class PhotoViewerFragment extends Fragment {
    private ImageLoader imageLoader;
    private View captions;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsVisible, ImageLoader imageLoader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("captionsVisible", captionsVisible);
        fragment.setArguments(args);
        // Held only in a field, so a recreated fragment lacks it and onCreateView makes a new one.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString("caption"));
        captions = view.findViewById(R.id.captions);
        setCaptionsVisible(args.getBoolean("captionsVisible"), false);

        // A page restored by the system has no loader handed in.
        if (imageLoader == null) {
            imageLoader = ImageLoader.create(getActivity());
        }
        String path = args.getString("path");
        ImageView photo = view.findViewById(R.id.photo);
        // Tagged before the load so the callback can tell that the view still wants this path.
        photo.setTag(path);
        BitmapDrawable drawable = imageLoader.load(path, new ImageRequest(photo, path));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            // Cleared at once so that a late callback for this path changes nothing.
            photo.setTag(null);
        }
        // Lets a long press on the photo open the hosting activity's context menu.
        getActivity().registerForContextMenu(photo);
        return view;
    }

    public void setCaptionsVisible(boolean visible, boolean animate) {
        // Written to the arguments first, so the choice survives recreation even when this is
        // called before the view exists and returns early below.
        getArguments().putBoolean("captionsVisible", visible);
        if (captions == null) {
            return;
        }
        captions.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (animate && visible) {
            // Only showing fades in; hiding is immediate. The start is posted so it runs after the
            // visibility change has been handled.
            captions.post(new ViewAnimationStarter(captions, AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in)));
        }
    }
}
