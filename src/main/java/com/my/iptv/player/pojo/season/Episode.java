/*
 * Holds one record's fields as public members with matching getters and setters, plus a toString
 * that prints every field. Nothing is parsed, validated or copied, so whatever a caller assigns is
 * exactly what later reads and toString return.
 */
package com.my.iptv.player.pojo.season;

public class Episode {
    public String Eid;
    public Integer EepisodeNum;
    public String Etitle;
    public String EcontainerExtension;
    public Integer Eseason;
    public String EmovieImage;
    public String Eplot;
    public String Erating;
    /**
     * Primitive boolean, so a new Episode reads false here until setIswatch is called. The boxed
     * fields above start as null instead.
     */
    public boolean iswatch;

    public String getEcontainerExtension() {
        return EcontainerExtension;
    }

    public Integer getEepisodeNum() {
        return EepisodeNum;
    }

    public String getEid() {
        return Eid;
    }

    public String getEmovieImage() {
        return EmovieImage;
    }

    public String getEplot() {
        return Eplot;
    }

    public String getErating() {
        return Erating;
    }

    public Integer getEseason() {
        return Eseason;
    }

    public String getEtitle() {
        return Etitle;
    }

    /**
     * Uses the is prefix because the field is a boolean, which gives the bean-style pair isIswatch
     * and setIswatch.
     */
    public boolean isIswatch() {
        return iswatch;
    }

    public void setEcontainerExtension(String econtainerExtension) {
        EcontainerExtension = econtainerExtension;
    }

    public void setEepisodeNum(Integer episodeNum) {
        EepisodeNum = episodeNum;
    }

    public void setEid(String eid) {
        Eid = eid;
    }

    public void setEmovieImage(String emovieImage) {
        EmovieImage = emovieImage;
    }

    public void setEplot(String eplot) {
        Eplot = eplot;
    }

    public void setErating(String erating) {
        Erating = erating;
    }

    public void setEseason(Integer eseason) {
        Eseason = eseason;
    }

    public void setEtitle(String etitle) {
        Etitle = etitle;
    }

    public void setIswatch(boolean iswatch) {
        this.iswatch = iswatch;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null field is
        // concatenated as the text null, so an unset Eid prints as Eid='null' and an unset
        // EepisodeNum as EepisodeNum=null.
        return "Episode{" +
                "Eid='" + Eid + '\'' +
                ", EepisodeNum=" + EepisodeNum +
                ", Etitle='" + Etitle + '\'' +
                ", EcontainerExtension='" + EcontainerExtension + '\'' +
                ", Eseason=" + Eseason +
                ", EmovieImage='" + EmovieImage + '\'' +
                ", Eplot='" + Eplot + '\'' +
                ", Erating='" + Erating + '\'' +
                ", iswatch=" + iswatch +
                '}';
    }
}
