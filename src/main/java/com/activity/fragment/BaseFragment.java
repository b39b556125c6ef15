package com.activity.fragment;

import android.app.Activity;
import android.app.Fragment;

/**
 * Base of the home tabs; each tab inflates its own view and sets mContext to its activity.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
}
