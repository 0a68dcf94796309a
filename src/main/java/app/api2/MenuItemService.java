/*
 * Reads menu items for one menu: top items, enabled items matched by name, items by id, and upsell
 * items. It also reads items by id across all menus. Fixed filters and include lists sit in the
 * URL template, and Retrofit appends each @Query value after them.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MenuItemService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL has, unlike the relative paths elsewhere in this file.
     */
    @GET("/menus/{menuId}/items?filter[top]=10")
    Call<ResponseBody> getTopMenuItems(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId
    );

    @GET("menus/{menuId}/items?filter[enabled]=true")
    Call<ResponseBody> getEnabledMenuItems(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId,
        @Query("filter[name]") String searchString
    );

    /**
     * itemIds is one string and is sent as a single filter[id] value.
     */
    @GET("menus/{menuId}/items?include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getMenuItemsById(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId,
        @Query("filter[id]") String itemIds
    );

    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsellMenuItems(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId
    );

    @GET("items")
    Call<ResponseBody> getItemsById(
        @HeaderMap Map<String, String> headers,
        @Query("filter[id]") String itemIds,
        @Query("include") String includeRelations
    );

    /**
     * Sends the same request as getUpsellMenuItems. searchMenuItems likewise repeats
     * getEnabledMenuItems.
     */
    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsellItems(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId
    );

    @GET("menus/{menuId}/items?filter[enabled]=true")
    Call<ResponseBody> searchMenuItems(
        @HeaderMap Map<String, String> headers,
        @Path("menuId") String menuId,
        @Query("filter[name]") String searchString
    );
}
