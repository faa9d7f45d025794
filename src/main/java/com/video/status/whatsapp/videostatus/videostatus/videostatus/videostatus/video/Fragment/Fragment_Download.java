/*
 * Lists the .mp4 files lying directly in the download folder and shows them as a list; tapping one
 * starts Detail_Activity with the file's path. The scan runs once in onCreateView, so files that
 * finish downloading later appear only when the view is made again.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Detail_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig2;
import unnamed.ImageGridAdapter;
import unnamed.OnItemClickListener;
import unnamed.PlaylistItem;

/**
 * The My Video Status tab: the videos downloaded into <external storage>/<downloadFolder>. A tap
 * plays the file in Detail_Activity.
 */
public class Fragment_Download extends Fragment implements OnItemClickListener {

    RecyclerView recyclerView;
    List<PlaylistItem> videos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        videos = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; that case leaves videos
        // empty and the list blank. Order is whatever the file system returns, not sorted.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig2.downloadFolder).listFiles();
        if (files != null) {
            for (File file : files) {
                // The match is case-sensitive, so "clip.MP4" is skipped, as are subfolders.
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    PlaylistItem video = new PlaylistItem();
                    video.setName(file.getName());
                    // url holds a local absolute path, not a web address.
                    video.setUrl(file.getAbsolutePath());
                    videos.add(video);
                }
            }
        }

        // viewType 1: the adapter shows each local file through the image loader.
        ImageGridAdapter adapter = new ImageGridAdapter(getActivity(), videos, 1, "Latest");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes videos, the same list object the adapter was given.
        PlaylistItem video = videos.get(position);
        // cat is read from the adapter's static category field at tap time.
        startActivity(new Intent(getActivity(), Detail_Activity.class).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
    }
}
