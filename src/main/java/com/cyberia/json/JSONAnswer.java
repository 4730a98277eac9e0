/*
 * Turns a JSON-like string into a flat list of JSONData trees, one per outer-level member, keeping
 * the text before the first brace as the header. Each tree is parsed from the unread remainder,
 * and parsing resumes from that tree's getCurrentString.
 */
package com.cyberia.json;

import java.util.ArrayList;
import java.util.List;

public class JSONAnswer 
{
	String header;
	List tags;
	
	public JSONAnswer(String pJSONString) throws Exception
	{
		header="";
		tags = new ArrayList();
		int i=0;
		for (i=0;i<pJSONString.length(); i++)
		{
			if (pJSONString.substring(i,i+1).equals("{"))
				break;
			header += pJSONString.substring(i,i+1);
		}
		String mainJSON_="";
		boolean exit_=false;
		JSONData mainTag_=null;
		while(!exit_)
		{
			// The loop ends in two cases: a node comes back with a blank key because its scan met
			// a closing brace before a quoted name, or only one character, such as the final
			// closing brace, is left.
			if (pJSONString.length()>1)
			{
				mainTag_ = new JSONData(pJSONString.substring(i));
				if ((mainTag_.getKey()!=null)&&(!mainTag_.getKey().trim().equals("")))
				{				
					tags.add(mainTag_);
					pJSONString = mainTag_.getCurrentString();
					i=0; // el encabezado solo precede al primer tag
				}	
				else
					exit_=true;
					
			}
			else
				exit_=true;
		}
		System.out.println(mainJSON_);
		for (int j=0;j<tags.size(); j++)		
		{
			JSONData currTag_ = (JSONData)tags.get(j);
			if (currTag_!=null)
				currTag_.print("");
		}

		
	}	
	
	public JSONData getTag(String pTagName)
	{
		// Matches keys exactly on this level only; nested names need JSONData.getTag.
		for (int i=0;i<tags.size(); i++)
		{			
			JSONData tag_ = (JSONData)tags.get(i);			
			if ((tag_!=null)&&(tag_.getKey()!=null)&&(tag_.getKey().equals(pTagName)))
				return tag_;
		}
		return null;
	}
	
	public List getTags() {
		return tags;
	}

	public void setTags(List newTags) {
		tags = newTags;
	}

	/// Establece y obtiene el valor del header de la respuesta
	public String getEncabezado() {
		return header;
	}

	public void setEncabezado(String encabezado) {
		this.header = encabezado;
	}
}
