/*
 * Reaches the androidx MediaRouter entirely through reflection, so the code compiles without that
 * library. The constructor looks up the router and caches Method handles for the router and for
 * its route objects. Every accessor invokes those handles and catches all exceptions, returning
 * null, "" or -1 on failure. Each accessor asks for a fresh route list, so indices refer to the
 * list at call time.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

class DisplayProbeThread{

    // Fields for media router route searching
    Object mediaRouter= null; //androidx.mediarouter.media.MediaRouter
    /**
     * All handles stay null if the constructor fails. Invoking a null handle then throws, the
     * accessor catches it, and it returns its default value.
     */
    Method getRoutesMethod= null;
    Method getPresentationDisplayIdMethod= null;
    Method getNameMethod= null;
    Method getDescriptionMethod= null;

    Method getSelectedRouteMethod = null;
    Method getDefaultRouteMethod = null;
    String label;


    @SuppressWarnings("unchecked")
    public DisplayProbeThread(Context context, String label){

        // Look up the media router and its route methods through reflection.
        try {
            // The label is set before any reflection, so it survives a later failure.
            this.label= label;

            // Retrieve the media router instance: instantiation
            mediaRouter = Class.forName("androidx.mediarouter.media.MediaRouter").getMethod("getInstance", Context.class).invoke(null, context);
            // Retrieve the list of routes: method
            getRoutesMethod= mediaRouter.getClass().getMethod("getRoutes");
            // Take the first route to reach the RouteInfo class
            Object routeInfo= displayNames().get(0);
            // Retrieve reflected methods on RouteInfo instance
            Class routeInfoClass= routeInfo.getClass();
            getPresentationDisplayIdMethod= routeInfoClass.getMethod("getPresentationDisplayId");
            getNameMethod= routeInfoClass.getMethod("getName");
            getDescriptionMethod= routeInfoClass.getMethod("getDescription");
            // The router-level handles are looked up last, so any earlier failure also leaves
            // getSelectedRoute and getDefaultRoute returning null.
            getSelectedRouteMethod = mediaRouter.getClass().getMethod("getSelectedRoute");
            getDefaultRouteMethod = mediaRouter.getClass().getMethod("getDefaultRoute");

        }catch (Exception e) {
        }
    }

    public Object getDefaultRoute(){
        try {
            return getDefaultRouteMethod.invoke(mediaRouter);
        }catch (Exception e) {
        }
        return null;
    }

    public String displayNameAt(int index){
        try {
            // An index outside the current route list throws and gives "".
            return (String) getNameMethod.invoke(displayNames().get(index));
        }catch (Exception e) {
        }
        return "";
    }

    public int displayIdAt(int index){
        try {
            // Unboxes the result, so a null display id throws here and gives -1.
            return (Integer) getPresentationDisplayIdMethod.invoke(displayNames().get(index));
        }catch (Exception e) {
        }
        return -1;
    }
    /**
     * Returns the id still boxed, and null when the route or the handle is unusable.
     */
    public Object getDisplayIdOf(Object currentRoute){
        try {
            return getPresentationDisplayIdMethod.invoke(currentRoute);
        } catch (Exception e) {
        }
        return null;
    }
    @SuppressWarnings("unchecked")
    public List<Object> displayNames(){ // List<RouteInfo>
        try {
            return (List<Object>)getRoutesMethod.invoke(mediaRouter);
        }catch (Exception e) {}
        return null;
    }

    public Object getSelectedRoute(){

        try {
            return getSelectedRouteMethod.invoke(mediaRouter);
        }catch (Exception e) {
        }
        return null;
    }

    public String displayAt(int index){
        try {
            // Returns the route description, whereas displayNameAt returns the route name.
            return (String) getDescriptionMethod.invoke(displayNames().get(index));
        }catch (Exception e) {
        }
        return "";
    }

    /** Index of the selected route among displayNames(), -1 when unknown. */
    public int currentIndex(){
        try {
            // indexOf compares with equals and returns -1 when the selected route is not in the
            // current list.
            return displayNames().indexOf(getSelectedRoute());
        }catch (Exception e) {
        }
        return -1;
    }

    /** Index of the default route among displayNames(), -1 when unknown. */
    public int primaryIndex(){
        try {
            return displayNames().indexOf(getDefaultRoute());
        }catch (Exception e) {
        }
        return -1;
    }
}
