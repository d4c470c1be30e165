/*
 * Groups fixed per-house-type numbers into package-private int fields with no behaviour of their
 * own. The class is filled by its constructor and read directly by code in the same package.
 */
package com.rentevo.theworld.global;

public class HouseInformation                {
	int Popula;
	int gold;
	int tree;
	int envi;
	int exp;
	int army_time;
	int army_plus;
	int level;
	int time;
	int money;
	int cash;
	int mult;
	int housesizex;
	int housesizey;
	int housefixX;
	int housefixY;
	int framew;
	int frameh;
	int framecol;
	int imageindex;
	int frameindex;
	/**
	 * Arguments are copied one per field, but level comes after cash here; index fills frameindex
	 * and timageIndex fills imageindex.
	 */
	HouseInformation(int t_Popula,int t_gold,int t_tree,int t_envi,int t_exp,int t_army_time,int t_army_plus,
			int t_time,int t_money,int t_cash,int t_level,int t_mult,int tx,int ty,int width,int height,int col,int index,
			int timageIndex,int fixx,int fixy)
	{
		Popula = t_Popula;
		gold = t_gold;
		tree = t_tree;
		envi = t_envi;
		exp = t_exp;
		army_time = t_army_time;
		army_plus = t_army_plus;
		time = t_time;
		money = t_money;
		cash = t_cash;
		level = t_level;
		mult = t_mult;
		housesizex = tx;
		housesizey = ty;
		
		framew = width;
		frameh = height;
		framecol = col;
		frameindex = index;
		imageindex = timageIndex;
		housefixX = fixx;
		housefixY = fixy;
	}
}
