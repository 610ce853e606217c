/*
 * Describes one registration option for display: its type, name, description, one image for each
 * of the unselected and selected states, and a selection flag that callers can toggle through
 * setSelected.
 */
package com.zalmerio.Models;

import android.graphics.drawable.Drawable;

import com.zalmerio.Helpers.Enums;

public class RegisterTypeModel {

    String RegisterTypeName;
    String RegisterTypeDescription;
    Drawable Image;
    Drawable ImageSelected;
    /**
     * The false initializer is always overwritten, because the single constructor assigns the
     * flag.
     */
    boolean isSelected = false;
    Enums.RegistrationType registrationType;

    /**
     * Takes the registration type first, then the two texts, the two images and the starting
     * selection state, in that order.
     */
    public RegisterTypeModel(Enums.RegistrationType registType, String registerTypeName, String registerTypeDescription, Drawable image, Drawable imageSelected, boolean isSelected){
        this.RegisterTypeName = registerTypeName;
        this.RegisterTypeDescription = registerTypeDescription;
        this.Image = image;
        this.ImageSelected = imageSelected;
        this.isSelected = isSelected;
        this.registrationType = registType;
    }

    public String getRegisterTypeName() {
        return RegisterTypeName;
    }

    public void setRegisterTypeName(String registerTypeName) {
        this.RegisterTypeName = registerTypeName;
    }

    public String getRegisterTypeDescription() {
        return RegisterTypeDescription;
    }

    public void setRegisterTypeDescription(String registerTypeDescription) {
        this.RegisterTypeDescription = registerTypeDescription;
    }

    public Drawable getImage() {
        return Image;
    }

    public void setImage(Drawable image) {
        this.Image = image;
    }

    public Drawable getImageSelected() {
        return ImageSelected;
    }

    public void setImageSelected(Drawable imageSelected) {
        this.ImageSelected = imageSelected;
    }

    /**
     * Reads the field of the same name. The pair follows the isX/setX pattern for booleans.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Enums.RegistrationType getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(Enums.RegistrationType registrationType) {
        this.registrationType = registrationType;
    }

}
