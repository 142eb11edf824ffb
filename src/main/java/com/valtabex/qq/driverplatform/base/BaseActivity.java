package com.valtabex.qq.driverplatform.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtabex.qq.driverplatform.constants.AllActivitiesHolder;

/**
 * Base of every screen: shows getLayoutId()'s layout, binds its views, registers the screen with
 * AllActivitiesHolder, then hands over to init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        AllActivitiesHolder.addAct(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        AllActivitiesHolder.removeAct(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);
}
