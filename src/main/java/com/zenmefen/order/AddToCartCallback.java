/*
 * Turns the response of a menu item lookup into either an error, a screen change or a direct cart
 * add. The "data" array's first entry becomes a MenuItem, which is checked against its enabled
 * flag and the session order type. The "included" array is then walked in passes: modifier groups,
 * ingredients, allergens and locations are attached first, and modifiers after that, so each
 * modifier can find its group. Previous choices from the two selection maps are restored, default
 * selections are applied, and a visibility value is set for each group. When no visible group
 * still needs choices, the item's price is totalled, logged and the item is put in the session
 * cart. The presenter's view receives every UI call.
 */
package com.zenmefen.order;

import app.solo.ResultCallback;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenAttributes;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import json.GsonProvider;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback whose two entry points are onSuccess and onError; onSuccess also routes empty data and
 * JSON parse failures into onError, so both paths end in the same error display.
 */
public final class AddToCartCallback implements ResultCallback
{
    /**
     * Keeps the presenter and both selection maps as given, without copying them, so onSuccess
     * reads whatever those maps hold when the response arrives.
     */
    public AddToCartCallback( final StoresPresenter presenter, final HashMap<String, Ingredient> selectedIngredients, final HashMap<String, ModifierItem> selectedModifiers )
    {
        this.presenter = presenter;
        this.selectedIngredients = selectedIngredients;
        this.selectedModifiers = selectedModifiers;
    }
    
    @Override
    public final void onError( final Object error )
    {
        // Logs the raw error object before it is turned into user-facing text.
        Logger2.log( error );
        // ErrorHandler builds the message from the error, an empty string and the translated
        // "item_no_longer_available" text; the same call is used for server errors, empty "data"
        // and JSON failures.
        this.presenter.view.showError( ErrorHandler.getErrorMessage( error, "", SessionStore.getInstance().translate( "item_no_longer_available" )) );
    }
    
    /**
     * Runs only after the lookup succeeds; data is read through toString, so any object whose
     * string form is the JSON response works.
     */
    @Override
    public final void onSuccess( final Object data )
    {
        // Init local variables
        MenuItem item;
        // Local aliases of the three fields, used throughout the long parse below.
        final StoresPresenter presenter = this.presenter;
        final HashMap<String, Ingredient> selected_ingredients = this.selectedIngredients;
        final HashMap<String, ModifierItem> selected_modifiers = this.selectedModifiers;
        
        // Parse
        try {
            // Parse
            final JSONObject obj = new JSONObject(data.toString());
            // getJSONArray throws JSONException when "data" is absent or not an array; the catch
            // at the end turns that into onError.
            final JSONArray data_ = obj.getJSONArray( "data");
            // Only the first entry of "data" is used; an empty array is reported through onError
            // instead of leaving the screen unchanged.
            if( data_.length() > 0 )
            {
                // Parse item
                item = GsonProvider.getGson().fromJson(data_.getJSONObject( 0 ).toString(), MenuItem.class);
                // Rewrites the item using the customer id from SessionStore before any
                // availability or price checks read it.
                item.toCdn( SessionStore.getOrderCustomerIdIfStore() );
                
                // Check for combo
                try
                {
                    // Reads "is-combo" straight from the raw JSON, because the flag is needed to
                    // choose between a direct add and a details screen. If the attribute is
                    // missing or not a boolean, the exception is only printed and isCombo keeps
                    // the value the Gson parse left.
                    item.isCombo = data_.getJSONObject( 0 ).getJSONObject( "attributes").getBoolean( "is-combo");
                }
                catch( final Exception e )
                {
                    e.printStackTrace();
                }
                
                // Check require customization here.
                if( !item.isMustBeCustomized() && !item.isCombo )
                {
                    // Resolve the menu category of the item
                    final String menu_category_id = StoresPresenter.getMenuCategoryId( item.getId() );
                    
                    // Check availability
                    if( item.getAttributes().getEnabled() == 0 )
                    {
                        presenter.view.showError( SessionStore.getInstance().translate( "item_no_longer_available" ) );
                    }
                    else if( SessionStore.getInstance().getOrderType() == OrderType.DELIVERY && item.getAttributes().getDisableForDelivery() == 1 )
                    {
                        // The translation, or the default text, has its "(x)" placeholder replaced
                        // by the item name, e.g. name "Fries" gives "Fries is not available for
                        // Delivery.".
                        presenter.view.showError( SessionStore.getInstance().translateOrDefault( "item_not_available_for_delivery", "(x) is not available for Delivery." ).replace( "(x)", item.getAttributes().getName() ) );
                    }
                    else if( SessionStore.isPickupOrDineIn() && item.getAttributes().getDisableForPickup() == 1 )
                    {
                        presenter.view.showError( SessionStore.getInstance().translateOrDefault( "item_not_available_for_pickup", "(x) is not available for Pickup." ).replace( "(x)", item.getAttributes().getName() ) );
                    }
                    else
                    {
                        // Register the listed location entries as disabled stores
                        if( obj.has( "included" ) && !obj.isNull( "included" ) ){
                            
                            // Init variables
                            final JSONArray included = obj.getJSONArray( "included" );
                            
                            // Parse included
                            for( int i = 0 ; i < included.length() ; i++ )
                            {
                                // Only location entries the item lists are parsed as stores
                                if( !included.getJSONObject( i ).optString( "type" ).equalsIgnoreCase( "location" ) || !item.getLocationIds().contains( included.getJSONObject( i ).optString( "id" ) ) )
                                    continue;
                                // Parse
                                final Store store = Store.parseStore( included.getJSONObject( i ) );
                                // Because the map is keyed by store id, the matching location
                                // branch in the next pass puts the same id again and still leaves
                                // one entry per store.
                                item.getDisabledStores().put( store.getId(), store );
                            }
                        }
                        
                        // Attach included modifier groups, ingredients, allergens and locations
                        if( obj.has( "included" ) && !obj.isNull( "included" ) ){
        
                            // Init variables
                            final JSONArray included = obj.getJSONArray( "included" );
        
                            // Parse included
                            for( int i = 0 ; i < included.length() ; i++ )
                            {
                                // Check for id and type.
                                if( included.getJSONObject( i ).has( "id" ) && !included.getJSONObject( i ).isNull( "id" ) && included.getJSONObject( i ).has( "type" ) && !included.getJSONObject( i ).isNull( "type" ) ){
            
                                    // Init local id
                                    final String type = included.getJSONObject( i ).getString( "type" );
                                    final String id = included.getJSONObject( i ).getString( "id" );
            
                                    // Types are compared case-insensitively, so "Modifier-Group"
                                    // and "modifier-group" are handled the same way.
                                    if( type.equalsIgnoreCase( "modifier-group" ) ){
                                        // A group is attached only when the item itself lists its
                                        // id, so groups belonging to other items in the same
                                        // response are ignored.
                                        if( item.getModifierGroupsIds().contains( id ) ){
                    
                                            // Parse group
                                            final ModifierGroup group = GsonProvider.getGson().fromJson( included.getJSONObject( i ).toString(), new ModifierGroupTypeToken().getType() );
                                            // Disabled groups are dropped here. Their modifiers
                                            // then find no group in the modifier pass and are not
                                            // attached anywhere.
                                            if( group.getAttributes().getEnabled() == 1 )
                                            {
                                                // Init local code/type
                                                final String code = group.getAttributes().getCode() != null ? group.getAttributes().getCode().trim().toLowerCase() : "";
                                                final String typez = group.getAttributes().getType() != null ? group.getAttributes().getType().trim().toLowerCase() : "";
                                                final String label = group.getAttributes().getLabel() != null ? group.getAttributes().getLabel().trim().toLowerCase() : "";
        
                                                // A group counts as the size group when any of the
                                                // three fields equals "sizes"; for example the code
                                                // " Sizes " becomes "sizes" and matches. If several
                                                // groups match, each setSizes call replaces the last
                                                // one, so the final match wins.
                                                if( code.equals( "sizes" ) || typez.equals( "sizes" ) || label.equals( "sizes" ) )
                                                {
                                                    // The size group is kept only through setSizes and
                                                    // is never added to the modifier group list. That is
                                                    // why later loops over getModifierGroups treat sizes
                                                    // separately.
                                                    group.setType( ModifierGroupType.SIZES );
                                                    item.setSizes( group );
                                                }
                                                else
                                                {
                                                    group.setType( ModifierGroupType.OPTIONS );
                                                    // The list is rebuilt from a copy and set back
                                                    // rather than changed in place, so the item's list
                                                    // changes only through its setter.
                                                    final ArrayList<ModifierGroup> groups = new ArrayList<ModifierGroup>( item.getModifierGroups() );
                                                    groups.add( group );
                                                    item.setModifierGroups( groups );
                                                }
                                            }
                                        }
                                    }else if ( type.equalsIgnoreCase( "ingredient" ) ){
                                
                                        // Check if exist
                                        if ( item.getIngredientsIds().contains( id ) ) {
                                    
                                            // Parse ingredient
                                            final Ingredient ingredient = GsonProvider.getGson().fromJson( included.getJSONObject( i ).toString(), new IngredientTypeToken().getType() );
                                    
                                            // Check if exist
                                            if ( selected_ingredients.containsKey( ingredient.getId()  ) ) {
                                                // An ingredient whose id is a key in the selection
                                                // map is marked not selected. The
                                                // negative-ingredients loop near the end adds the
                                                // price of every unselected ingredient.
                                                ingredient.getAttributes().setSelected( false );
                                            }
                                    
                                            // Check enabled
                                            if( ingredient.getAttributes().getEnabled() == 1 )
                                            {
                                                final ArrayList<Ingredient> ingredients = new ArrayList<Ingredient>( item.getIngredients() );
                                                ingredients.add( ingredient );
                                                item.setIngredients( ingredients );
                                            }
                                        }
                                    }else if ( type.equalsIgnoreCase( "allergen" ) ){
        
                                        // Check if exist
                                        if ( item.getAllergenIds().contains( id ) ) {
            
                                            // Parse allergen
                                            final Allergen allergen = Allergen.parse( included.getJSONObject( i ) );
            
                                            // Check enabled
                                            if( allergen.getEnabled() == 1 )
                                            {
                                                // Allergen fix
                                                final ArrayList<Allergen> allergens = new ArrayList<Allergen>( item.getAllergens() );
                                                // An attributes object is rebuilt from those plain
                                                // fields, so code that reads allergen attributes
                                                // finds name, icon and enabled values.
                                                final AllergenAttributes ab = new AllergenAttributes();
        
                                                // Allergen name fix
                                                final Translated name = new Translated();
                                                // The same name is stored for all three languages,
                                                // and only its English copy goes into the
                                                // attributes; the Translated object itself is not
                                                // attached.
                                                name.setArabic( allergen.getName() );
                                                name.setEnglish( allergen.getName() );
                                                name.setFrench( allergen.getName() );
                                                ab.setName( name.getEnglish() );
        
                                                // Allergen icon fix
                                                final Translated icon = new Translated();
                                                // The icon gets the same single-value treatment: one
                                                // icon string copied to every language, then the
                                                // English copy is stored.
                                                icon.setArabic( allergen.getIcon() );
                                                icon.setEnglish( allergen.getIcon() );
                                                icon.setFrench( allergen.getIcon() );
                                                ab.setIcon( icon.getEnglish() );
        
                                                // Allergen enabled fix
                                                ab.setEnabled( allergen.getEnabled() );
                                                // Attributes are set before the allergen is added,
                                                // so everything in the item's allergen list carries
                                                // them.
                                                allergen.setAttributes( ab );
        
                                                // Add
                                                allergens.add( allergen );
                                                item.setAllergens( allergens );
                                            }
                                        }
                                    }else if ( type.equalsIgnoreCase( "location" ) ){
                                        
                                        // Check for store
                                        if( item.getLocationIds().contains( id ) ){
                                            
                                            // Parse
                                            final Store store = Store.parseStore( included.getJSONObject( i ) );
                                            item.getDisabledStores().put( store.getId(), store );
                                        }
                                    }
                                }
                            }
        
                            // Fetch the modifiers under modifier group/sizes
                            for( int i = 0 ; i < included.length() ; i++ )
                            {
                                // Check for modifier.
                                if( included.getJSONObject( i ).has( "id" ) && !included.getJSONObject( i ).isNull( "id" ) && included.getJSONObject( i ).has( "type" ) && !included.getJSONObject( i ).isNull( "type" ) ) {
        
                                    // Init local variables
                                    final String type = included.getJSONObject( i ).getString( "type" );
                                    final String id = included.getJSONObject( i ).getString( "id" );
        
                                    // Modifiers are not checked against an item-level id list;
                                    // where one goes depends only on which group lists its id.
                                    if( type.equalsIgnoreCase( "modifier" ) )
                                    {
                                        // Parse.
                                        final ModifierItem m = GsonProvider.getGson().fromJson( included.getJSONObject( i ).toString(), new ModifierItemTypeToken().getType());
                
                                        // Init name.
                                        final String name = m.getAttributes().getName();
                
                                        // Translation fix
                                        final Translated translated = new Translated();
                                        // One name copied to all three languages, so
                                        // getTranslatedName returns it for any language tag used
                                        // later in the price and analytics loops.
                                        translated.setEnglish( name );
                                        translated.setArabic( name );
                                        translated.setFrench( name );
                
                                        // Set translated name.
                                        m.getAttributes().setTranslatedName( translated );
                
                                        // Restore previous selection
                                        if( selected_modifiers.containsKey( m.getId() ) )
                                        {
                                            m.getAttributes().setSelected( true );
                                            m.getAttributes().setQuantity( selected_modifiers.get( m.getId() ).getAttributes().getQuantity() );
                                        }
                
                                        // Add
                                        if( m.getAttributes().getEnabled() == 1 )
                                        {
                                            // The size group is checked first, and a modifier it
                                            // lists is not offered to the option groups.
                                            if( item.getSizes().getModifierItemsIds().contains( id ) )
                                            {
                                                final ArrayList<ModifierItem> items = new ArrayList<ModifierItem>( item.getSizes().getModifierItems() );
                                                items.add( m );
                                                item.getSizes().setModifierItems( items );
                                            }else{
                                                // Otherwise every option group that lists the id
                                                // gets the same modifier object, so a shared
                                                // modifier appears in each of those groups and one
                                                // selection flag is seen by all of them.
                                                for( final ModifierGroup group: item.getModifierGroups() ){
                                                    if( group.getModifierItemsIds().contains( id ) ){
                                                        final ArrayList<ModifierItem> items = new ArrayList<ModifierItem>( group.getModifierItems() );
                                                        items.add( m );
                                                        group.setModifierItems( items );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
        
                            // Keep groups that have items
                            final LinkedList<ModifierGroup> list = new LinkedList<ModifierGroup>();
                            for( final ModifierGroup group: item.getModifierGroups() )
                                if( group.getModifierItems().size() > 0 )
                                    list.add( group );
        
                            // Sorting.
                            Collections.sort( list, new OrderingComparator( 0 ) );
                            item.setModifierGroups( list );
        
                            // Preselect the first size.
                            if( item.getSizes().getModifierItems().size() > 0 )
                                item.getSizes().getModifierItems().get( 0 ).getAttributes().setSelected( true );
        
                            // Auto select sub preference
                            for( final ModifierGroup group: item.getModifierGroups() ){
                                if( group.getAttributes().getMinimum() == 1 ){
                                    if( group.getModifierItems().size() > 0 )
                                        group.getModifierItems().get(0).getAttributes().setSelected( true );
                                }
                            }
        
                            // Sizes visibility.
                            VisibilityConfig visibilityConfig = item.getSizes().getAttributes().getVisibilityConfig();
                            if (visibilityConfig != null) {
                                final List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                                if (rules != null && rules.size() > 0) {
                                    final VisibilityConfigRule rule = rules.get( 0 );
                                    if (rule.getTargetType() != null) {
                                        if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                            for (final ModifierGroup group : item.getModifierGroups()) {
                                                // A rule that points at the size group itself is
                                                // skipped, so the size group never depends on its
                                                // own selections.
                                                if (item.getSizes().getId().equals(group.getId()))
                                                    continue;
                
                                                // The target id is compared with each option group
                                                // id; the break ends the search after the first
                                                // group that matches with targetIs "selected".
                                                if (rule.getTargetId().equals(group.getId())) {
                                                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                        // Init variable
                                                        int count = 0;
                        
                                                        // Counts selected modifiers in the target group.
                                                        // Example: two of three selected gives count 2, so
                                                        // the size group stays visible.
                                                        for (final ModifierItem modifierItem_ : group.getModifierItems())
                                                            if (modifierItem_.getAttributes().isSelected())
                                                                count += 1;
                        
                                                        // Check count.
                                                        if (count > 0)
                                                            item.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                                        else
                                                            item.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
        
                            // Check for groups.
                            for (final ModifierGroup group : item.getModifierGroups()) {
        
                                // Init variables
                                visibilityConfig = group.getAttributes().getVisibilityConfig();
        
                                // Check for visibility.
                                if (visibilityConfig != null) {
                                    final List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                                    if (rules != null && rules.size() > 0) {
                                        final VisibilityConfigRule rule = rules.get( 0 );
                                        if (rule.getTargetType() != null) {
                                            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                                // A rule aimed at the size group: the group is
                                                // visible when at least one size is selected. Since
                                                // the first size is preselected above, a non-empty
                                                // size group makes the count at least 1.
                                                if (!group.getId().equals(item.getSizes().getId()) && rule.getTargetId().equals(item.getSizes().getId())) {
                                                    if( rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase( "selected" ) ){
        
                                                        // Init variable
                                                        int count = 0;
        
                                                        for( final ModifierItem modifierItem_: item.getSizes().getModifierItems() ){
                                                            if( modifierItem_.getAttributes().isSelected() ){
                                                                count += 1;
                                                            }
                                                        }
        
                                                        // Check count.
                                                        if( count > 0 ){
                                                            group.getAttributes().getVisibilityConfig().setInitialValue( "" );
                                                        }else{
                                                            group.getAttributes().getVisibilityConfig().setInitialValue( "hidden" );
                                                        }
                                                    }
                                                    // Ends this group's iteration once the size-target
                                                    // case has been handled, whether or not targetIs was
                                                    // "selected".
                                                    continue;
                                                } else {
        
                                                    // Go through groups.
                                                    for (final ModifierGroup group1 : item.getModifierGroups()) {
                                                        if ( !group.getId().equals( group1.getId()) && rule.getTargetId().equals(group1.getId())) {
                                                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                
                                                                // Init variable
                                                                int count = 0;
                
                                                                for (final ModifierItem modifierItem_ : group1.getModifierItems())
                                                                    if (modifierItem_.getAttributes().isSelected())
                                                                        count += 1;
                
                                                                // Check count.
                                                                if (count > 0)
                                                                    group.getAttributes().getVisibilityConfig().setInitialValue("");
                                                                else
                                                                    group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
        
                                                // Init variables
                                                final HashSet<String> selected = new HashSet<String>();
        
                                                // Only the first selected size is collected because
                                                // of the break; later selected sizes do not count
                                                // toward modifier rules.
                                                for (final ModifierItem modifierItem_ : item.getSizes().getModifierItems()) {
                                                    if (modifierItem_.getAttributes().isSelected()) {
                                                        selected.add(modifierItem_.getId());
                                                        break;
                                                    }
                                                }
        
                                                // Go through groups.
                                                for (final ModifierGroup group1 : item.getModifierGroups()) {
                                                    // The group's own modifiers are left out, so a group
                                                    // cannot make itself visible through its own
                                                    // selections.
                                                    if (!group.getId().equals(group1.getId())) {
                                                        // Go through items
                                                        for (final ModifierItem modifierItem_1 : group1.getModifierItems()) {
                                                            if (modifierItem_1.getAttributes().isSelected()) {
                                                                selected.add(modifierItem_1.getId());
                                                            }
                                                        }
                                                    }
                                                }
        
                                                // Check if present
                                                if (rule.getTargetId() != null && selected.contains(rule.getTargetId())) {
                                                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                        group.getAttributes().getVisibilityConfig().setInitialValue("");
                                                    } else {
                                                        group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                    }
                                                } else {
                                                    // Target not selected hides the group only when a
                                                    // non-empty target id exists; a null or empty id
                                                    // leaves the current initial value.
                                                    if (rule.getTargetId() != null && !rule.getTargetId().isEmpty()) {
                                                        group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
    
                    // Check store
                    final Store store = SessionStore.getInstance().getOrderStore();
                    // With no order store in the session the check is skipped; otherwise a store
                    // id found among the item's listed locations blocks the add.
                    if ( store != null && item.getDisabledStores().containsKey( store.getId() ) ) {
                
                        // Item unavailable at the selected store.
                        presenter.view.showNotice( SessionStore.getInstance().translate( "location_available" ).replace( "(x)", store.getAttributes().getName() ) );
                        return;
                    }
    
                    // Reads the flag from the item attributes, which is a different call from the
                    // item-level check at the top of this branch.
                    if( item.getAttributes().isMustBeCustomized() )
                    {
                        // Open item details
                        presenter.view.openItemDetails( menu_category_id, item.getId() );
                    }else if( item.isCombo ){
    
                        // Open item details
                        presenter.view.openItemDetails( menu_category_id, item.getId() );
                    }else{
                        // Collect the visible groups
                        final ArrayList<ModifierGroup> groups = new ArrayList<ModifierGroup>();
                        // A group counts as visible when it has no visibility config, a null
                        // initial value, or any value other than "hidden" (compared
                        // case-insensitively).
                        for ( final ModifierGroup group: item.getModifierGroups() ) {
        
                            final VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                            if ( visibilityConfig != null ) {
                                if ( visibilityConfig.getInitialValue() != null ) {
                
                                    // Check for hidden.
                                    if ( !visibilityConfig.getInitialValue().equalsIgnoreCase( "hidden" ) ) {
                                        groups.add( group );
                                    }
                                }else{
                                    groups.add( group );
                                }
                            }else{
                                groups.add( group );
                            }
                        }
        
                        // Check for required.
                        boolean modifiers_required = false;
                        // Only visible groups are checked against their minimum, so a hidden
                        // group's minimum never forces the details screen.
                        for ( final ModifierGroup group : groups ) {
            
                            // Init count
                            int count = 0;
            
                            // Go through item
                            for ( final ModifierItem item_ : group.getModifierItems() ) {
                                // Check if selected
                                if ( item_.getAttributes().isSelected() ) {
                                    // Quantities are summed rather than items counted. Example:
                                    // minimum 2 with one selected modifier of quantity 1 gives 1 <
                                    // 2, so the details screen opens; quantity 2 would pass.
                                    count += item_.getAttributes().getQuantity();
                                }
                            }
            
                            // Check count.
                            if ( count < group.getAttributes().getMinimum()) {
                                // One short group is enough; the break skips the rest.
                                modifiers_required = true;
                                break;
                            }
                        }
        
                        // Redirect towards product details page.
                        if ( modifiers_required ) {
            
                            // Open item details
                            presenter.view.openItemDetails( menu_category_id, item.getId() );
            
                        }else{
            
                            // Init map
                            final HashMap<String, String> map = new HashMap<String, String>();
            
                            // Item details.
                            map.put( "Item Name", item.getAttributes().getName() );
                            // The analytics map has one key per field, so each later put replaces
                            // the last value and the map ends up holding only the last modifier
                            // and the last ingredient written.
                            map.put( "Item Quantity", String.valueOf( item.getAttributes().getQuantity() ) );
            
                            // Init final cost.
                            double cost = item.getAttributes().getPrice( SessionStore.getOrderCustomerIdIfStore() );
            
                            // Go trough modifiers.
                            for ( final ModifierItem modifierItem_: item.getSizes().getModifierItems() ) {
                                if ( modifierItem_.getAttributes().isSelected() ) {
                                    map.put( "Modifier Name", modifierItem_.getAttributes().getTranslatedName().getValue( DynamicHolder.getInstance().getLanguageTag() ) );
                                    map.put( "Modifier Quantity", String.valueOf( modifierItem_.getAttributes().getQuantity() ) );
                                    cost += modifierItem_.getAttributes().getPrice();
                                }
                            }
            
                            // Go trough modifiers.
                            for ( final ModifierItem modifierItem_: item.getDrinks().getModifierItems() ) {
                                if ( modifierItem_.getAttributes().isSelected() ) {
                                    map.put( "Modifier Name", modifierItem_.getAttributes().getTranslatedName().getValue( DynamicHolder.getInstance().getLanguageTag() ) );
                                    map.put( "Modifier Quantity", String.valueOf( modifierItem_.getAttributes().getQuantity() ) );
                                    cost += modifierItem_.getAttributes().getPrice();
                                }
                            }
            
                            // Go trough modifiers.
                            for ( final ModifierItem modifierItem_: item.getFries().getModifierItems() ) {
                                if ( modifierItem_.getAttributes().isSelected() ) {
                                    map.put( "Modifier Name", modifierItem_.getAttributes().getTranslatedName().getValue( DynamicHolder.getInstance().getLanguageTag() ) );
                                    map.put( "Modifier Quantity", String.valueOf( modifierItem_.getAttributes().getQuantity() ) );
                                    cost += modifierItem_.getAttributes().getPrice();
                                }
                            }
            
                            // Go trough modifiers.
                            for ( final ModifierGroup group: item.getModifierGroups() ) {
    
                                // Check for hidden.
                                final VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                                if ( visibilityConfig != null ) {
                                    if ( visibilityConfig.getInitialValue() != null ) {
        
                                        // Check for hidden.
                                        if ( visibilityConfig.getInitialValue().equalsIgnoreCase( "hidden" ) )
                                            continue;
                                    }
                                }
        
                                // Go through items
                                for ( final ModifierItem modifierItem_: group.getModifierItems() ) {
                                    if ( modifierItem_.getAttributes().isSelected() ) {
                                        map.put( "Modifier Name", modifierItem_.getAttributes().getTranslatedName().getValue( DynamicHolder.getInstance().getLanguageTag() ) );
                                        map.put( "Modifier Quantity", String.valueOf( modifierItem_.getAttributes().getQuantity() ) );
                                        // Option group modifiers are the only ones multiplied by
                                        // quantity. Example: 1.50 with quantity 2 adds 3.00, so
                                        // 12.00 becomes 15.00.
                                        cost += modifierItem_.getAttributes().getPrice() * modifierItem_.getAttributes().getQuantity();
                                    }
                                }
                            }
            
                            // Go trough modifiers.
                            for ( final ModifierItem modifierItem_: item.getModifierItems() ) {
                                map.put("Modifier Name", modifierItem_.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                                map.put("Modifier Quantity", String.valueOf(modifierItem_.getAttributes().getQuantity()));
                                cost += modifierItem_.getAttributes().getPrice();
                            }
            
                            // Negative ingredients
                            for ( final Ingredient ingredient: item.getIngredients() ) {
                                // Unselected ingredients add their price. Together with the step
                                // that clears ingredients found in the selection map, this prices
                                // removed ingredients.
                                if ( !ingredient.getAttributes().isSelected() ) {
                                    map.put( "Ingredient Name", ingredient.getAttributes().getName() );
                                    map.put( "Ingredient Quantity", String.valueOf( ingredient.getAttributes().getQuantity() ) );
                                    cost += ingredient.getAttributes().getPrice();
                                }
                            }
            
                            // Finalize
                            final double total_cost = cost * item.getAttributes().getQuantity();
            
                            // Log event
                            presenter.view.logEvent( "AddToCartFromFavorites", map, "Price", total_cost );
            
                            // Dismiss dialog
                            presenter.view.dismissDialog();
            
                            // Mark as reorder
                            item.getAttributes().setReorder( true );
                            
                            // Check cart quantity
                            int cart_quantity = SessionStore.getInstance().getCartQuantity();
            
                            // Called before the add so the presenter's pending address is synced
                            // first.
                            presenter.syncPendingAddress();
            
                            // Mark as favorite.
                            item.setFavorite( true );
            
                            // Add item to cart.
                            SessionStore.getInstance().addCartItem( item );
            
                            // Check cart quantity.
                            if( cart_quantity == 0 )
                                presenter.view.setCartExpiry();
            
                            // Notify view
                            presenter.view.onAddedToCart();
                        }
                    }
                }else{
                    // Customizable and combo items skip every check above, including enabled,
                    // order type and store checks, and go to the customization view with the
                    // parsed item.
                    presenter.view.openItemCustomization( item );
                }
            }
            else
            {
                // An empty "data" array is reported through the same onError path as a server
                // error.
                this.onError( "" );
            }
            
        } catch ( final JSONException e ) {
            // Only JSONException is caught here; other runtime exceptions thrown during parsing
            // leave this method uncaught.
            e.printStackTrace();
            this.onError( e );
        }
    }
    
    /**
     * Supplies the view for every error, notice, navigation, logging and cart call, and the
     * address sync before the add.
     */
    public final StoresPresenter presenter;
    /**
     * Ingredient choices keyed by ingredient id; only the keys are read, and a matching ingredient
     * is marked not selected.
     */
    public final HashMap<String, Ingredient> selectedIngredients;
    /**
     * Modifier choices keyed by modifier id; a match restores the selected flag and the stored
     * modifier's quantity.
     */
    public final HashMap<String, ModifierItem> selectedModifiers;
}
