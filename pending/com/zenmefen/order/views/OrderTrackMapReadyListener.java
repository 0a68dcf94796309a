package com.zenmefen.order.views;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.location.LocationRequest;

import app.net.MultiAdapter;

import java.util.ArrayList;

import G9.f_2;
import G9.g_2;
import com.zenmefen.account.AccountActionListener;
import H9.h_2;
import listeners.SlidingPanelListener;

public final class OrderTrackMapReadyListener implements h_2 {
    public final OrderTrackActivity activity;
    @Override
    public final void a(N1_2 map) {
        OrderTrackActivity ctx0 = this.activity;
        // The map is stored before the listeners below are attached, so anything they trigger can
        // already read ctx0.map.
        ctx0.map = map;
        map.C(new MultiAdapter(this));
        LocationRequest request = LocationRequest.h();
        request.r();
        request.c = 60000L;
        request.g = ((float) 0);
        request.u();

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(request);
        f_2.b(ctx0).e(new g_2(requests, true, false)).b(new AccountActionListener(ctx0, 22));
        ctx0.slidingPanel.c(new SlidingPanelListener(this));
    }
    public OrderTrackMapReadyListener(OrderTrackActivity activity) {
        this.activity = activity;
    }

}
