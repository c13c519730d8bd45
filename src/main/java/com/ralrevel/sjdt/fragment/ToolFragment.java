/*
 * Builds the tool menu screen, giving each of its eight tool views its own listener object that
 * holds this fragment, so each tool's action lives in those classes. ToolItemCallback is a
 * one-method interface that ToolCompass1Listener and ToolLineListener implement to start their
 * tool screens.
 */
package com.ralrevel.sjdt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.databinding.FragmentToolBinding;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        // The listeners are created anew on each initView, and each keeps a reference to this
        // fragment for its context and startActivity.
        binding.gatedToolView.setOnClickListener(new ToolGatedClickListener(this));
        binding.mapToolView.setOnClickListener(new ToolMapClickListener(this));
        binding.dialogToolView.setOnClickListener(new ToolDialogClickListener(this));
        binding.gatedToolBView.setOnClickListener(new ToolGatedClickListenerB(this));
        binding.compassToolView.setOnClickListener(new ToolCompassClickListener(this));
        binding.satelliteToolView.setOnClickListener(new SatelliteGatedClickListener(this));
        binding.radarToolView.setOnClickListener(new RadarGatedClickListener(this));
        binding.levelToolView.setOnClickListener(new LevelClickListener(this));
    }

    /**
     * onOpen takes no arguments, so each implementation keeps the fragment it needs in a field.
     */
    public interface ToolItemCallback {

        void onOpen();
    }
}
