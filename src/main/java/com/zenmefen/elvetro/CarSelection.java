/*
 * Immutable holder pairing a fragment with one chosen customer car and that car's position in its
 * list, all fixed at construction.
 */
package com.zenmefen.elvetro;

import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

public final class CarSelection {
    public final ElvetroFragment fragment;
    public final CustomerCar car;
    public final int position;

    public CarSelection(ElvetroFragment fragment, CustomerCar car, int position) {
        this.fragment = fragment;
        this.car = car;
        this.position = position;
    }
}
