/*
 * Turns off the label-shifting behaviour of a BottomNavigationView. It writes false into the menu
 * view's private mShiftingMode field through reflection, then switches each item out of shifting
 * mode and reapplies its checked state. A missing field or access failure is logged, each with its
 * own message, instead of thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import java.lang.reflect.Field;

public class BottomNavHelper {

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView)
    {
        // Assumes the first child is the menu view. Any other type throws a ClassCastException,
        // which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);

        String errorMessage = "Unable to change value of shift mode";

        Exception exception = null;

        try
        {
            Field mShiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            mShiftingMode.setAccessible(true);
            mShiftingMode.setBoolean(menuView, false);
            mShiftingMode.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++)
            {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                item.setChecked(item.getItemData().isChecked());
            }
            // Returning here skips the error log below, which is reached only through a catch.
            return;
        }
        catch (NoSuchFieldException fieldException)
        {
            errorMessage = "Unable to get shift mode field";
            exception = fieldException;
        }
        catch (IllegalAccessException illegalAccessException)
        {
            // Keeps the default message, since only the missing-field case replaces it.
            exception = illegalAccessException;
        }

        Log.e("BNVHelper", errorMessage, exception);
    }
}
