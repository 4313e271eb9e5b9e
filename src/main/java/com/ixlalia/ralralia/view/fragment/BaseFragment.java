package com.ixlalia.ralralia.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 主版本所有 Fragment 的基类（support 库的 Fragment），页面公共的东西放在这里。
 * 目前子类各自处理视图绑定、EventBus 注册和宿主 Activity，基类不加额外行为。
 */
public class BaseFragment extends Fragment {
}
