/*
 * Holds a trade item's numeric values (gold, weight, getItem, time, level, exp, tree), all set
 * once through the constructor.
 */
package com.rentevo.theworld.global;

public class trade_Item
{
	 public int gold;
	 public int weight;
	 public int getItem;
	 public int time;
	 public int level;
	 public int exp;
	 public int tree;
	 
	 public trade_Item(int t_Gold,int t_Weight,int t_getItem,int t_time,int t_level,int t_exp,int t_tree)
	 {
		 gold=t_Gold;
		 weight=t_Weight;
		 getItem=t_getItem;
		 time=t_time;
		 level=t_level;
		 exp=t_exp;
		 tree=t_tree;
	 }
}
