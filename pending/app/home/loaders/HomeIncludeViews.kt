package app.home.loaders

import activity.ActivityMainBinding

// The home screen's order tracker card and bottom banner are held in the merged ActivityMainBinding the
// home mapper fills (root, child1..child5, content); HomeUpdateAction reads the slots under these names:
// tracker: iv_order_notif, tv_estimate_label, tv_estimate_value, tv_order_type_label, tv_status_label;
// banner: its card, group, dots indicator, shimmer and pager.
val ActivityMainBinding.image: Any? get() = child1
val ActivityMainBinding.caption: Any? get() = child2
val ActivityMainBinding.detail: Any? get() = child3
val ActivityMainBinding.header: Any? get() = child4
val ActivityMainBinding.body: Any? get() = child5
