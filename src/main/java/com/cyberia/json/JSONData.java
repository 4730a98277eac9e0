/*
 * Parses one key and its value from the front of a JSON-like string, recursing into nested objects
 * and arrays, and stores in theCurrentString where the caller must resume. Scalar values keep
 * their raw trimmed text, so string values keep their quote marks. Object members go to theValues
 * and array elements go to theObjectArray; the lookup methods then walk this tree.
 */
package com.cyberia.json;

import java.util.ArrayList;
import java.util.List;

public class JSONData 
{
	String theKey;
	String theValue;
	/**
	 * Leftover input after this node. For a scalar it starts at the comma or } that ended the
	 * value; after an object or array it starts just past the closing } or ].
	 */
	String theCurrentString;
	List<JSONData> theValues;
	List<JSONData> theObjectArray;
	/**
	 * Set on [; the closing ] is taken by the end branch, so an array node keeps this true and
	 * print walks theObjectArray.
	 */
	boolean theArrayFlag;
	boolean theComplexObjFlag; // Indica si el valor es un objeto con tags hijos
	
	/**
	 * Array elements take precedence over members, each nesting level adds one tab, and only nodes
	 * that are neither arrays nor objects print a value.
	 */
	public void print(String pSpace)
	{
	  String localSpace_="\t";
	  System.out.println(pSpace+"Key:"+theKey);
	  if (theArrayFlag)
	  {
		  for (int i=0;i<theObjectArray.size(); i++)		
		  {
			 JSONData currTag_ = theObjectArray.get(i);
			 if (currTag_!=null)
				 currTag_.print(pSpace+localSpace_);
		  }
	  	  return;
	  }
	  else if (theComplexObjFlag)
	  {
		  for (int i=0;i<theValues.size(); i++)		
		  {
			 JSONData currTag_ = theValues.get(i);
			 if (currTag_!=null)
				 currTag_.print(pSpace+localSpace_);
		  }
	  	  return;		  
	  }
	  else
		  System.out.println(pSpace+"Valor:"+theValue);	  
	}
	
	/**
	 * Scans to the key's opening quote, reads the key, then reads the value until a comma outside
	 * an array or an unquoted } or ]. Each nested child is parsed recursively, and its leftover
	 * string replaces pJSONString.
	 */
	JSONData(String pJSONString) throws Exception
	{
		theKey=new String("");
		theValue=new String("");
		theValues = new ArrayList();
		theObjectArray = new ArrayList();
		boolean exit_=false;
		theArrayFlag=false;
		theComplexObjFlag=false;
		int arrayCounter=0;
		
		int i=0;
		// Ubicando el comienzo
		for (i=0;(i<pJSONString.length()) && (!pJSONString.substring(i,i+1).equals("\"")); i++)
		{
			if (pJSONString.substring(i,i+1).equals("}"))			
				break;				
		}
		
		// If a } comes before any quote, as in {}, the node ends with a blank key and its
		// remainder starts at that brace, so an empty object gets one blank member.
		if ((i<pJSONString.length())&&(pJSONString.substring(i,i+1).equals("}")))
		{
			theCurrentString=pJSONString.substring(i);
			return;
		}
		
        // The key stops at the next space or quote, so "first name" is stored as first; the rest
        // of that text is dropped when the colon clears the collected text.
        pJSONString = pJSONString.substring(i);
        
        // Ubicando el nombre del tag
        for (i=1; (i<pJSONString.length()) && !pJSONString.substring(i,i+1).equals(" ") && !pJSONString.substring(i,i+1).equals("\""); i++)		
		{
			theKey+=pJSONString.substring(i,i+1);			
		}


		// Recorriendo la cadena
        if (i<pJSONString.length())
        {
		 if (pJSONString.substring(i,i+1).equals("}"))
		 {
			 exit_=true;
			 i++;			 
			 setCurrentString(pJSONString.substring(i+1));			 
		 }
		 else			
		 {    
			 String possibleContent_="";	 
			 boolean contentInProgressFlag_=false;
			 boolean inStringFlag_=false; // Dentro de un valor entre comillas

			 for (; (!exit_) && i<pJSONString.length(); i++)
			 {
              if (inStringFlag_ || (!(pJSONString.substring(i,i+1).equals("}")) && !(pJSONString.substring(i,i+1).equals("]"))))
              {
            	  if (i>=pJSONString.length())
            	  {
            		  System.out.println("No hay mAs string para parsear");
            		  continue;
            	  }
            		  
            	  // Dentro de comillas todo caracter es parte del valor
                  if (contentInProgressFlag_ && (inStringFlag_ || pJSONString.substring(i,i+1).equals("\"")))
                  {
                	  if (pJSONString.substring(i,i+1).equals("\""))
                		  inStringFlag_=!inStringFlag_;
                	  possibleContent_+=pJSONString.substring(i,i+1);
                  }
            	  // Si es un objeto complejo
                  else if ((pJSONString.substring(i,i+1).equals("{") || (pJSONString.substring(i,i+1).equals(",")) && i==0))
                  {            	  
                      // A { starts an object member; a comma at index 0 is a previous child's
                      // leftover and begins the next sibling. Since && binds tighter than ||, only
                      // the comma needs i==0.
                      String strToSendToObj_ = pJSONString.substring(i);
                      
                      if (pJSONString.substring(i,i+1).equals("{"))
                    	  theComplexObjFlag=true;
                      
            		  if (theArrayFlag)
            		  {
            			  if (pJSONString.substring(i,i+1).equals(","))
	                	  	 strToSendToObj_  = pJSONString.substring(i+1);
	                      // Array elements get a synthetic key: with key phoneNumbers and counter
	                      // 1, the child sees "phoneNumbers(1)" followed by the element's {, so it
	                      // becomes a complex node holding the element's members.
	                      strToSendToObj_=  "\""+theKey +"("+ arrayCounter +")"+ "\""  +strToSendToObj_;
	                  }	                	  
                	  
                	  JSONData tag_ = new JSONData(strToSendToObj_);
                	  
                	  if (theArrayFlag)
                	  	theObjectArray.add(tag_);
                	  else                      		  
           	  			theValues.add(tag_);
                	  
                	  arrayCounter++;                	  
                      pJSONString = tag_.getCurrentString();
                      // The loop's increment then restarts scanning at index 0 of the leftover.
                      i=-1;
                  } 
                  else if (pJSONString.substring(i,i+1).equals(",") && !theArrayFlag)
                  {            		  
                          // The remainder keeps the comma, so the parent sees it at index 0 and
                          // parses the next sibling.
                          theValue=possibleContent_.trim();
                          contentInProgressFlag_=false;
                          possibleContent_="";
                          
                          theCurrentString = pJSONString.substring(i);
                          exit_=true;                         
                  }
                  else if (pJSONString.substring(i,i+1).equals(":"))
                  {
            		  // The first colon starts the value and discards the key text gathered so
            		  // far; later unquoted colons become part of the value.
            		  if (!contentInProgressFlag_)
            		  {
            			  possibleContent_="";
            			  contentInProgressFlag_=true;
            		  }
            		  else
            			  possibleContent_+=pJSONString.substring(i,i+1);
                  }                  	              
            	  else if (pJSONString.substring(i,i+1).equals("["))
                  	theArrayFlag=true;
            	  else if (pJSONString.substring(i,i+1).equals("]"))
                      theArrayFlag=false;
                  else
                  {
            		  // Inside an array, commas after index 0 also land here, so [1, 2] yields the
            		  // value 1, 2.
            		  possibleContent_+=pJSONString.substring(i,i+1);
                  }
              }
              else
              {
            	 theValue=possibleContent_.trim();
            	 // Only this node's own closing } or a ] is consumed; a } that ends a scalar stays
            	 // in the remainder for the enclosing object to close on.
            	 if ((theComplexObjFlag && pJSONString.substring(i,i+1).equals("}"))||(pJSONString.substring(i,i+1).equals("]")))
            	 {
            		 theCurrentString = pJSONString.substring(i+1);
            	 }
                 else
                 {
                  theCurrentString = pJSONString.substring(i);
                 }
                 exit_=true;
              }
			}
		 }
	  }	
	}
	
	/**
	 * Pre-order walk that adds this node and every descendant, in members or array elements, whose
	 * key matches, duplicates included.
	 */
	public void getTags(String pTagName, List pAnswer)
	{
		if (theKey.equals(pTagName))
			pAnswer.add(this);
		if (theValues!=null)
		{	
			for (int i=0; i<theValues.size(); i++)
			{
				JSONData tag_ = theValues.get(i);
				tag_.getTags(pTagName, pAnswer);
			}
		}
		if (theObjectArray!=null)
		{
				for (int i=0; i<theObjectArray.size(); i++)
				{
					JSONData tag_ = theObjectArray.get(i);
					tag_.getTags(pTagName, pAnswer);
				}
		}		
	}
	
	/**
	 * Searches depth-first through members only; names inside array elements are reached through
	 * getTags or getObjectsArray.
	 */
	public JSONData getTag(String pTagName)
	{
		if (theKey.equals(pTagName))
			return this;
		if (theValues!=null)
		{	
			for (int i=0; i<theValues.size(); i++)
			{
				JSONData tag_ = theValues.get(i);
				JSONData curTag_=tag_.getTag(pTagName);
				if (curTag_!=null)
					return curTag_;				
			}
			return null;
		}
		else
			return null;
	}
	
	
	public JSONData getThisLevelTag(String pTagName)
	{
		if (theKey.equals(pTagName))
			return this;
		if (theValues!=null)
		{	
			for (int i=0; i<theValues.size(); i++)
			{
				JSONData curTag_ = theValues.get(i);
				if ((curTag_!=null))
				{
				 if (curTag_.getKey().equals(pTagName))
					 return curTag_;
				}
			}
			return null;
		}
		else
			return null;
	}	
	
	/**
	 * Unlike getThisLevelTag, checks only direct members and never this node.
	 */
	public JSONData getTagValue(String pTagName)
	{

		if (theValues!=null)
		{	
			for (int i=0; i<theValues.size(); i++)
			{
				JSONData curTag_ = theValues.get(i);
				if (curTag_.getKey().equals(pTagName))
					return curTag_;
			}
			return null;
		}
		else
			return null;
	}

	/// Devuelve el nombre de tag
	public String getKey() {
		return theKey;
	}
	
	/// Devuelve los tags hijos del tag
	public List<JSONData> getValues() {
		return theValues;
	}
	
	
	/// Establece el nombre del tag
	public void setKey(String key) {
		theKey = key;
	}
	
	
	/// Establece la lista de tags hijos del tag
	public void setValues(List newValues) {
		theValues = newValues;
	}

	/// Obtiene el valor del tag
	public String getValue() {
		return theValue;
	}

	// Obtiene la cadena actual
	public String getCurrentString() {
		return theCurrentString;
	}
	
	
	/// Establece el valor del tag
	public void setValue(String value) {
		theValue = value;
	}

	
	// Establece la cadena actual
	public void setCurrentString(String currentString) {
		theCurrentString = currentString;
	}
	
	/// Devuelve los objetos que son elementos del array cuando es un array de objectos JSON
	public List<JSONData> getObjectsArray() {
		return theObjectArray;
	}

	
	/// Establece los objetos hijos cuando el tag es un array de objectos
	public void setObjectsArray(List theObjectArray) {
		this.theObjectArray = theObjectArray;
	}

}
