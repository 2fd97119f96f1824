/*
 * Simple XML mapping of one program element. With strict=false, unknown children are ignored, and
 * every field is optional, so a missing element stays null. The fields marked data=true are
 * written as CDATA.
 */
package com.velvino.core.radio.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "program", strict = false)
public class ProgramItem {

    @Element(data = true, required = false)
    public String name;

    @Element(data = true, required = false)
    public String desc;

    @Element(required = false)
    public String timestamp;

    @Element(required = false)
    public String progid;

    @Element(data = true, required = false)
    public String thumb;

    @Element(data = true, required = false)
    public String image;

}
