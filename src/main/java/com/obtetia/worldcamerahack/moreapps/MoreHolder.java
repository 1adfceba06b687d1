package com.obtetia.worldcamerahack.moreapps;

/**
 * One entry of Apis.apps_list; no member of it is called yet.
 */
public class MoreHolder
{
}
