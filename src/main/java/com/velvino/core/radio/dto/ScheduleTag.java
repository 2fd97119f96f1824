/*
 * Simple XML root of a schedule. Program elements sit inline, directly under the root, and are
 * collected into programList. The channel attribute and title are optional.
 */
package com.velvino.core.radio.dto;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ScheduleTag {

    @ElementList(inline = true)
    public List<ProgramItem> programList;

    @Attribute(required = false)
    public String channel;

    @Element(required = false)
    public String title;

}
